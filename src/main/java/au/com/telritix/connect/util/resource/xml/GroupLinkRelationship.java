/*
 * Turns each Link element under the first Add element into a GroupLinkRelationship that names a
 * role, organisation, user group and community. It uses the tag constants and fields inherited
 * from Relationship.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class GroupLinkRelationship extends LinkRelationship {

	@Override
	public Resource getResource(Element linkElement) {

		String role = CommonUtil.getTextValue(linkElement, RELATIONSHIP_ROLE_TAG);
		String organisation = CommonUtil.getTextValue(linkElement, RELATIONSHIP_ORGANISATION_TAG);
		String userGroup = CommonUtil.getTextValue(linkElement, RELATIONSHIP_USERGROUP_TAG);
		String community = CommonUtil.getTextValue(linkElement, RELATIONSHIP_COMMUNITY_TAG);

		GroupLinkRelationship groupLinkRelationship = new GroupLinkRelationship();
		groupLinkRelationship.setOrganisation(organisation);
		groupLinkRelationship.setRoleName(role);
		groupLinkRelationship.setUserGroup(userGroup);
		groupLinkRelationship.setCommunity(community);

		return groupLinkRelationship;

	}

}
