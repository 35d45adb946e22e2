/*
 * Reads a PermissionSet element into its Name text and the list of Permission objects nested
 * within it. getResource reads the name itself, then hands the element to a Permission prototype.
 * That prototype's inherited retrieveElements turns each descendant Permission element into a
 * Permission.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

public class PermissionSet extends Resource {

	String name;
	List<Permission> permissionSet;

	private static final String PARENT_ELEMENT_NAME = "DefinePermissions";
	private static final String CHILD_ELEMENT_NAME = "PermissionSet";

	private static final String PERMISSION_SET_NAME_TAG = "Name";

	public List<Permission> getPermissionSet() {
		return permissionSet;
	}

	public void setPermissionSet(List<Permission> permissionSet) {
		this.permissionSet = permissionSet;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}

	@Override
	public Resource getResource(Element permissionSetElement) {
		String psNameElement = CommonUtil.getTextValue(permissionSetElement, PERMISSION_SET_NAME_TAG);

		PermissionSet pSet = new PermissionSet();
		pSet.setName(psNameElement);

		// Retrieve list of permissions
		Permission permission = new Permission();
		// Called directly rather than through retrieveResourceListFromElement, so the search
		// starts at this set's own element. It matches all Permission descendants in document
		// order; a set with no Permission elements gets an empty list.
		List<Resource> resourceList = permission.retrieveElements(permissionSetElement);
		List<Permission> permissionList = new ArrayList<Permission>();
		// Convert from generic Resource List to Permission list
		Iterator<Resource> resIt = resourceList.iterator();
		while (resIt.hasNext()) {
			// The cast holds because Permission.getResource returns a new Permission.
			permissionList.add((Permission) resIt.next());
		}
		pSet.setPermissionSet(permissionList);

		return pSet;
	}
}
