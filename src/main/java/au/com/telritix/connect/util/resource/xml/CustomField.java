/*
 * Maps each Field element under the first Fields element to a CustomField that carries the text of
 * its Name, Type and Class children. Resource's shared retrieval code supplies the elements and
 * collects the results in document order.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.w3c.dom.Element;

public class CustomField extends Resource {

	private static final String PARENT_ELEMENT_NAME = "Fields";
	private static final String CHILD_ELEMENT_NAME = "Field";

	private static final String FIELD_NAME_TAG = "Name";
	private static final String FIELD_TYPE_TAG = "Type";
	private static final String FIELD_CLASS_TAG = "Class";

	private String name;
	private String type;
	/**
	 * Holds the text of the Class child exactly as read; nothing here loads or checks it as a Java
	 * class.
	 */
	private String className;

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}

	@Override
	public Resource getResource(Element fieldElement) {
		String fieldName = CommonUtil.getTextValue(fieldElement, FIELD_NAME_TAG);
		String fieldType = CommonUtil.getTextValue(fieldElement, FIELD_TYPE_TAG);
		String fieldClassName = CommonUtil.getTextValue(fieldElement, FIELD_CLASS_TAG);

		CustomField customField = new CustomField();
		customField.setName(fieldName);
		customField.setType(fieldType);
		customField.setClassName(fieldClassName);

		return customField;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

}
