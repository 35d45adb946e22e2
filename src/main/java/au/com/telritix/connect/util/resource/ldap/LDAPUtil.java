/*
 * Keeps one shared instance whose settings are loaded from the utils.properties resource when it
 * is first built, and uses them to bind to an LDAP server and replace a user's details. A caller
 * either binds with getDirContext and passes that context to the six-argument
 * modifyAttributesForUserDetails, or calls the five-argument form, which binds with the stored
 * password and closes the context itself. A missing user gives false from the first form and a
 * NameNotFoundException from the second.
 */
package au.com.telritix.connect.util.resource.ldap;

import au.com.telritix.connect.util.resource.commons.Constants;
import au.com.telritix.connect.util.resource.commons.LDAPConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.log4j.Logger;

/**
 * Connects to the LDAP directory named by the settings in utils.properties, and looks up and
 * updates users' details in it.
 */
public class LDAPUtil {

	private static Logger logger = Logger.getLogger(LDAPUtil.class);
	private static LDAPUtil instance = null;
	/**
	 * A failed load is only logged, not thrown, so later binds run with whatever keys were read.
	 */
	private Properties settings = new Properties();

	private LDAPUtil() {
		try (InputStream in = LDAPUtil.class.getResourceAsStream(Constants.UTILS_PROPERTIES)) {
			settings.load(in);
		} catch (IOException e) {
			logger.error("Unable to load " + Constants.UTILS_PROPERTIES, e);
		}
	}

	/**
	 * Synchronized so that concurrent first calls build and load a single instance.
	 */
	public static synchronized LDAPUtil getInstance() {
		if (instance == null) {
			instance = new LDAPUtil();
		}
		return instance;
	}

	/**
	 * Builds a new environment on each call, with the given password as credentials; the caller
	 * owns the returned context and must close it. Each setting must be present, since Hashtable
	 * rejects a null value.
	 */
	public DirContext getDirContext(String password) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, settings.getProperty(LDAPConstants.INITIAL_CONTEXT_FACTORY));
		env.put(Context.PROVIDER_URL, settings.getProperty(LDAPConstants.PROVIDER_URL));
		env.put(Context.URL_PKG_PREFIXES, settings.getProperty(LDAPConstants.URL_PKG_PREFIX));
		env.put(Context.REFERRAL, settings.getProperty(LDAPConstants.REFERRAL));
		env.put(Context.SECURITY_AUTHENTICATION, settings.getProperty(LDAPConstants.SECURITY_AUTHENTICATION));
		env.put(Context.SECURITY_PRINCIPAL, settings.getProperty(LDAPConstants.SECURITY_PRINCIPAL));
		env.put(Context.SECURITY_CREDENTIALS, password);
		return new InitialDirContext(env);
	}

	/**
	 * Gives the first entry below the search base whose uid is userId, or null when there is none.
	 */
	public SearchResult getLdapUser(DirContext ctx, String userId) throws NamingException {
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		// userId goes in as the argument for {0}, so JNDI encodes filter characters in it instead
		// of reading them as filter syntax.
		NamingEnumeration<SearchResult> results = ctx.search(settings.getProperty(LDAPConstants.SEARCH_BASE),
				"(uid={0})", new Object[] { userId }, controls);
		try {
			// Only the first match is used; further entries with the same uid are ignored.
			return results.hasMore() ? results.next() : null;
		} finally {
			results.close();
		}
	}

	/**
	 * Replaces the user's givenName, sn, mail and, when a phone number is given, telephoneNumber.
	 * Gives false when the user is not in the directory.
	 */
	public boolean modifyAttributesForUserDetails(DirContext ctx, String userId, String firstName,
			String secondName, String email, String phoneNumber) throws NamingException {
		SearchResult user = getLdapUser(ctx, userId);
		if (user == null) {
			return false;
		}
		List<ModificationItem> changes = new ArrayList<ModificationItem>();
		changes.add(replace("givenName", firstName));
		changes.add(replace("sn", secondName));
		changes.add(replace("mail", email));
		// An empty phone number adds no change, so telephoneNumber keeps its value; the other
		// three are sent whatever they hold.
		if (phoneNumber.length() > 0) {
			changes.add(replace("telephoneNumber", phoneNumber));
		}
		// The search result's name is relative to the search base, so the full name is used; all
		// changes go in one request.
		ctx.modifyAttributes(user.getNameInNamespace(), changes.toArray(new ModificationItem[0]));
		return true;
	}

	/**
	 * As above, bound with the settings' credentials. Throws when the user is not in the directory.
	 */
	public void modifyAttributesForUserDetails(String userId, String firstName, String secondName, String email,
			String phoneNumber) throws NamingException {
		DirContext ctx = getDirContext(settings.getProperty(LDAPConstants.SECURITY_CREDENTIALS));
		try {
			// Closed in finally, so the context is released also when the user is missing and the
			// exception is thrown.
			if (!modifyAttributesForUserDetails(ctx, userId, firstName, secondName, email, phoneNumber)) {
				throw new NameNotFoundException("User not found in LDAP: " + userId);
			}
		} finally {
			ctx.close();
		}
	}

	/**
	 * REPLACE_ATTRIBUTE drops every existing value of the attribute and leaves just this one.
	 */
	private ModificationItem replace(String attribute, String value) {
		return new ModificationItem(DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(attribute, value));
	}
}
