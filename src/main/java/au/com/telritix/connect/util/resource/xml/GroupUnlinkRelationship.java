/*
 * Turns each Unlink element under the first Remove element into a GroupUnlinkRelationship that
 * names a role, organisation, user group and community. It reads the same four tags as the link
 * variant but inherits the Remove and Unlink element names.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class GroupUnlinkRelationship extends UnlinkRelationship {

	@Override
	public Resource getResource(Element unlinkElement) {

		String role = CommonUtil.getTextValue(unlinkElement, RELATIONSHIP_ROLE_TAG);
		String organisation = CommonUtil.getTextValue(unlinkElement, RELATIONSHIP_ORGANISATION_TAG);
		String userGroup = CommonUtil.getTextValue(unlinkElement, RELATIONSHIP_USERGROUP_TAG);
		String community = CommonUtil.getTextValue(unlinkElement, RELATIONSHIP_COMMUNITY_TAG);

		GroupUnlinkRelationship unlinkRelationship = new GroupUnlinkRelationship();
		unlinkRelationship.setOrganisation(organisation);
		unlinkRelationship.setRoleName(role);
		unlinkRelationship.setUserGroup(userGroup);
		unlinkRelationship.setCommunity(community);

		return unlinkRelationship;
	}

}
