/*
 * Base for types parsed from a DOM document: each subclass names a parent and a child element and
 * builds one object from a child element. retrieveResourceElements starts at the root and takes
 * the first parent element. It then calls getResource on this prototype for every child element
 * beneath it, returning the results in document order.
 */
package au.com.telritix.connect.util.resource.xml;

import au.com.telritix.connect.util.resource.InputReaderUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class Resource {

	/**
	 * Messages are logged under the InputReaderUtil logger name, not under this class's name.
	 */
	private static Logger logger = LoggerFactory.getLogger(InputReaderUtil.class);

	public abstract String getParentElementName();

	public abstract String getChildElementName();

	public abstract Resource getResource(Element element);

	public List<Resource> retrieveResourceElements(Document dom) {
		Element rootElement = dom.getDocumentElement();
		List<Resource> resources = retrieveResourceListFromElement(rootElement);

		return resources;
	}

	protected List<Resource> retrieveResourceListFromElement(Element element) {
		List<Resource> resources = new ArrayList<Resource>();
		// getElementsByTagName matches descendants only, not the root itself, and only item(0) is
		// used. With no match the empty list is returned, so a missing section yields no resources
		// rather than an error.
		NodeList resourcesNodeList = element.getElementsByTagName(getParentElementName());
		if (logger.isInfoEnabled()) {
			logger.info("Parent Length " + resourcesNodeList.getLength());
		}
		if (resourcesNodeList != null && resourcesNodeList.getLength() > 0) {
			Element resourcesElement = (Element) resourcesNodeList.item(0);
			resources = retrieveElements(resourcesElement);
		}

		return resources;
	}

	protected List<Resource> retrieveElements(Element resourcesElement) {
		List<Resource> resources = new ArrayList<Resource>();

		// Example: a Roles element with two Role descendants, even nested deeper, gives two Role
		// objects, each from a separate getResource call.
		NodeList resourceNodeList = resourcesElement.getElementsByTagName(getChildElementName());
		if (logger.isInfoEnabled()) {
			logger.info("Child Length " + resourceNodeList.getLength());
		}
		if (resourceNodeList != null && resourceNodeList.getLength() > 0) {

			for (int i = 0; i < resourceNodeList.getLength(); i++) {
				Element childElement = (Element) resourceNodeList.item(i);
				Resource resource = getResource(childElement);
				resources.add(resource);
			}
		}

		return resources;
	}

}
