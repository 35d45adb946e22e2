/*
 * Names the configuration keys used to look up LDAP connection settings and the search base, and
 * defines integer result codes for the outcome of a user update.
 */
package au.com.telritix.connect.util.resource.commons;

public class LDAPConstants {
    public static final String INITIAL_CONTEXT_FACTORY = "initialContextFactory";
    public static final String PROVIDER_URL = "providerURL";
    public static final String URL_PKG_PREFIX = "urlPackagePrefix";
    public static final String REFERRAL = "referral";
    public static final String SECURITY_AUTHENTICATION = "securityAuthentication";
    public static final String SECURITY_PRINCIPAL = "securityPrincipal";
    public static final String SECURITY_CREDENTIALS = "securityCredentials";
    public static final String SEARCH_BASE = "searchBase";
    
    //constants
    public static final int NO_CHANGE = 0;
    /**
     * The four result codes are the distinct ints 0 to 3, so an outcome can be told apart by value
     * alone.
     */
    public static final int UPDATED = 1;
    public static final int EMAIL_ERROR = 2;
    public static final int UPDATE_ERROR = 3;
}
