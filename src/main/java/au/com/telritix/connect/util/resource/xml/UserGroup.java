/*
 * Reads each UserGroup element under the first UserGroups element into a UserGroup holding the
 * text of its Name and Description children. It follows the same prototype pattern as the other
 * Resource subclasses.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class UserGroup extends Resource {

	private static final String PARENT_ELEMENT_NAME = "UserGroups";
	private static final String CHILD_ELEMENT_NAME = "UserGroup";

	private static final String USER_GROUPS_NAME_TAG = "Name";
	private static final String USER_GROUPS_DESCRIPTION_TAG = "Description";

	private String userGroupName;
	private String description;

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Resource getResource(Element userGroupElement) {
		String nameElement = CommonUtil.getTextValue(userGroupElement, USER_GROUPS_NAME_TAG);
		String descriptionElement = CommonUtil.getTextValue(userGroupElement, USER_GROUPS_DESCRIPTION_TAG);

		UserGroup userGroup = new UserGroup();
		userGroup.setUserGroupName(nameElement);
		userGroup.setDescription(descriptionElement);

		return userGroup;
	}

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}
}
