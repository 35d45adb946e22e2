/*
 * Reads each Link element under the first Add element as a pairing of a role with a permission
 * set, using the tag names from Relationship.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class PermissionLinkRelationship extends LinkRelationship {

	@Override
	public Resource getResource(Element linkElement) {
		String role = CommonUtil.getTextValue(linkElement, RELATIONSHIP_ROLE_TAG);
		String permissionSet = CommonUtil.getTextValue(linkElement, RELATIONSHIP_PERMISSION_SET_TAG);

		PermissionLinkRelationship permissionLinkRelationship = new PermissionLinkRelationship();
		permissionLinkRelationship.setPermissionSet(permissionSet);
		permissionLinkRelationship.setRoleName(role);

		return permissionLinkRelationship;
	}
}
