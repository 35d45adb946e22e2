/*
 * Reads each Unlink element under the first Remove element as a role paired with a permission set,
 * mirroring the permission link variant.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class PermissionUnlinkRelationship extends UnlinkRelationship {

	@Override
	public Resource getResource(Element unlinkElement) {
		String role = CommonUtil.getTextValue(unlinkElement, RELATIONSHIP_ROLE_TAG);
		String permissionSet = CommonUtil.getTextValue(unlinkElement, RELATIONSHIP_PERMISSION_SET_TAG);

		PermissionUnlinkRelationship permissionUnlinkRelationship = new PermissionUnlinkRelationship();
		permissionUnlinkRelationship.setPermissionSet(permissionSet);
		permissionUnlinkRelationship.setRoleName(role);

		return permissionUnlinkRelationship;
	}
}
