/*
 * Holds one Permission element: the text of its TargetResource, ActionId, CustomFieldName and
 * CustomFieldClass children, plus an integer scope. PermissionSet uses a Permission prototype to
 * read every Permission element inside a PermissionSet element, and getResource builds a new
 * instance for each match.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class Permission extends Resource {
	private String targetResource;
	/**
	 * Not read from XML. getResource never calls setScope, so parsed permissions carry the int
	 * default 0 until a caller sets it.
	 */
	private int scope;
	private String actionId;
	private String customFieldName;
	private String customFieldClass;

	private static final String CHILD_ELEMENT_NAME = "Permission";
	/**
	 * The parent and child names are the same. On the PermissionSet path only the child name
	 * matters, because retrieveElements is called directly on the set element.
	 */
	private static final String PARENT_ELEMENT_NAME = "Permission";
	private static final String PERMISSION_RESOURCE_TAG = "TargetResource";
	private static final String PERMISSION_ACTION_TAG = "ActionId";
	private static final String PERMISSION_CUSTOM_FIELD_NAME_TAG = "CustomFieldName";
	private static final String PERMISSION_CUSTOM_FIELD_CLASS_TAG = "CustomFieldClass";

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}

	@Override
	public Resource getResource(Element permissionElement) {
		String targetResourceElement = CommonUtil.getTextValue(permissionElement, PERMISSION_RESOURCE_TAG);
		String actionIdElement = CommonUtil.getTextValue(permissionElement, PERMISSION_ACTION_TAG);
		String customFieldNameElement = CommonUtil.getTextValue(permissionElement,
				PERMISSION_CUSTOM_FIELD_NAME_TAG);
		String customFieldClassElement = CommonUtil.getTextValue(permissionElement,
				PERMISSION_CUSTOM_FIELD_CLASS_TAG);

		// The four lookups are independent, so their order does not matter: each fills a separate
		// field of the new instance.
		Permission permission = new Permission();
		permission.setActionId(actionIdElement);
		permission.setTargetResource(targetResourceElement);
		permission.setCustomFieldName(customFieldNameElement);
		permission.setCustomFieldClass(customFieldClassElement);

		return permission;

	}

	public void setTargetResource(String targetResource) {
		this.targetResource = targetResource;
	}

	public String getTargetResource() {
		return targetResource;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public int getScope() {
		return scope;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setCustomFieldName(String customFieldName) {
		this.customFieldName = customFieldName;
	}

	public String getCustomFieldName() {
		return customFieldName;
	}

	public void setCustomFieldClass(String customFieldClass) {
		this.customFieldClass = customFieldClass;
	}

	public String getCustomFieldClass() {
		return customFieldClass;
	}
}
