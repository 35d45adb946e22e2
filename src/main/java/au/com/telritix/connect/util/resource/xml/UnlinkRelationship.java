/*
 * Fixes Remove as the parent and Unlink as the child element name for unlink relationship
 * subclasses; unlike the link constants, these are private.
 */
package au.com.telritix.connect.util.resource.xml;

public abstract class UnlinkRelationship extends Relationship {

	private static final String PARENT_ELEMENT_NAME = "Remove";
	private static final String CHILD_ELEMENT_NAME = "Unlink";

	@Override
	public String getParentElementName() {
		return PARENT_ELEMENT_NAME;
	}

	@Override
	public String getChildElementName() {
		return CHILD_ELEMENT_NAME;
	}
}
