/*
 * Reads each Role element under the first Roles element into a Role with a name, description and
 * integer type. The type comes from CommonUtil.getIntValue. When that call throws
 * NumberFormatException, the role keeps TYPE_REGULAR and an info message names the role.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.CommonUtil;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;

public class Role extends Resource {

	/**
	 * A log4j logger, separate from the slf4j logger in Resource, so the fallback message follows
	 * log4j configuration.
	 */
	private static final Logger logger = Logger.getLogger(Role.class);

	private static final String PARENT_ELEMENT_NAME = "Roles";
	private static final String CHILD_ELEMENT_NAME = "Role";

	private static final String ROLE_NAME_TAG = "Name";
	private static final String ROLE_DESCRIPTION_TAG = "Description";
	private static final String ROLE_TYPE_TAG = "Type";

	/**
	 * Value 1, used as the type whenever the Type child cannot be parsed.
	 */
	private static final int TYPE_REGULAR = 1;

	private String roleName;
	private String description;
	private int type;

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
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
	public Resource getResource(Element roleElement) {

		String nameElement = CommonUtil.getTextValue(roleElement, ROLE_NAME_TAG);
		String descriptionElement = CommonUtil.getTextValue(roleElement, ROLE_DESCRIPTION_TAG);

		// Preset before the try so the catch needs no assignment: if getIntValue throws
		// NumberFormatException, type is still 1. Other exceptions from getIntValue are not caught
		// and propagate out of getResource.
		int type = TYPE_REGULAR;
		try {
			type = CommonUtil.getIntValue(roleElement, ROLE_TYPE_TAG);
		} catch (NumberFormatException nfe) {
			if (logger.isInfoEnabled()) {
				logger.info("The Role Type is not valid for " + nameElement + ". Setting it to type: Regular");
			}
		}

		Role role = new Role();
		role.setRoleName(nameElement);
		role.setDescription(descriptionElement);
		role.setType(type);

		return role;
	}

}
