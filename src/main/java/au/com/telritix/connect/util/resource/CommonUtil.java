package au.com.telritix.connect.util.resource;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the values of the elements below a resource's element.
 */
public class CommonUtil {

	/**
	 * Gives the text of the first element below element with the given tag name, or null when there
	 * is none.
	 */
	public static String getTextValue(Element element, String tagName) {
		NodeList nodeList = element.getElementsByTagName(tagName);
		if (nodeList.getLength() == 0) {
			return null;
		}
		return nodeList.item(0).getTextContent();
	}

	/**
	 * Gives the text of getTextValue as an int. Throws NumberFormatException when it is missing or
	 * not a number.
	 */
	public static int getIntValue(Element element, String tagName) {
		return Integer.parseInt(getTextValue(element, tagName));
	}
}
