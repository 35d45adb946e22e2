/*
 * Fixes Add as the parent and Link as the child element name for link relationship subclasses,
 * which then only supply getResource.
 */
package au.com.telritix.connect.util.resource.xml;

public abstract class LinkRelationship extends Relationship {

	public static final String PARENT_ELEMENT_NAME = "Add";
	public static final String CHILD_ELEMENT_NAME = "Link";

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}
}
