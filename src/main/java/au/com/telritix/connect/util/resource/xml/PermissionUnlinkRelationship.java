package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

/**
 * Permission-side view of Unlink elements, read from under the first Remove element.
 */
public class PermissionUnlinkRelationship extends UnlinkRelationship {

	@Override
	public Resource getResource(Element linkElement) {
		String role = CommonUtil.getTextValue(linkElement, RELATIONSHIP_ROLE_TAG);
		String permissionSet = CommonUtil.getTextValue(linkElement, RELATIONSHIP_PERMISSION_SET_TAG);

		PermissionUnlinkRelationship permissionUnlinkRelationShip = new PermissionUnlinkRelationship();
		permissionUnlinkRelationShip.setPermissionSet(permissionSet);
		permissionUnlinkRelationShip.setRoleName(role);

		return permissionUnlinkRelationShip;
	}
}
