/*
 * Maps each Community element under the first Communities element to a Community holding the text
 * of its Name and Description children. Resource's retrieval methods call getResource once per
 * matched element on a prototype instance, and each call returns a new object.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class Community extends Resource {

	private static final String PARENT_ELEMENT_NAME = "Communities";
	private static final String CHILD_ELEMENT_NAME = "Community";

	private static final String COMMUNITY_NAME_TAG = "Name";
	private static final String COMMUNITY_DESCRIPTION_TAG = "Description";

	private String communityName;
	private String description;

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Resource getResource(Element communityElement) {
		String nameElement = CommonUtil.getTextValue(communityElement, COMMUNITY_NAME_TAG);
		String descriptionElement = CommonUtil.getTextValue(communityElement, COMMUNITY_DESCRIPTION_TAG);

		Community community = new Community();
		community.setCommunityName(nameElement);
		community.setDescription(descriptionElement);

		return community;
	}

}
