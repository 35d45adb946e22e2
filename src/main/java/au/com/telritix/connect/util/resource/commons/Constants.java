/*
 * Holds shared constants: the resource path of the utilities properties file and one property key.
 */
package au.com.telritix.connect.util.resource.commons;

public class Constants {
    public static  final String UTILS_PROPERTIES = "/resource-utils/utils.properties";
    public static final String OVERRIDE_ORG_ID = "org.id.overide";
}
