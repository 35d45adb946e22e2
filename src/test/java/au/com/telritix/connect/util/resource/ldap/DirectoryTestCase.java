/*
 * Gives each test in its subclasses a new in-memory LDAP server, started before and shut down
 * after every test, so one test's updates are not seen by the next. Subclasses write their input
 * with csv and check results with value, which reads the server's entry directly rather than
 * through LDAPUtil.
 */
package au.com.telritix.connect.util.resource.ldap;

import au.com.telritix.connect.util.resource.commons.Constants;
import au.com.telritix.connect.util.resource.commons.LDAPConstants;

import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * Runs each test of the refresh programs against a new UnboundID in-memory directory, loaded from
 * stubs/directory.ldif, on the port and with the bind credentials that utils.properties names.
 */
public abstract class DirectoryTestCase {

	protected static final Properties SETTINGS = new Properties();

	static {
		// Loaded once per class; a failure stops class initialisation, so no test runs with
		// unknown settings.
		try (InputStream in = DirectoryTestCase.class.getResourceAsStream(Constants.UTILS_PROPERTIES)) {
			SETTINGS.load(in);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private InMemoryDirectoryServer server;

	@BeforeEach
	void startDirectory() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// Lets the principal and password from the settings bind, as the code under test does.
		config.addAdditionalBindCredentials(SETTINGS.getProperty(LDAPConstants.SECURITY_PRINCIPAL),
				SETTINGS.getProperty(LDAPConstants.SECURITY_CREDENTIALS));
		// The port comes from the provider URL so the code under test, reading the same file,
		// reaches this server.
		int port = new URI(SETTINGS.getProperty(LDAPConstants.PROVIDER_URL)).getPort();
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", port));
		server = new InMemoryDirectoryServer(config);
		// true clears the server before the import; the path is resolved from the working
		// directory, not the class path.
		server.importFromLDIF(true, "stubs/directory.ldif");
		server.startListening();
	}

	@AfterEach
	void stopDirectory() {
		server.shutDown(true);
	}

	protected String csv(Path dir, String... rows) throws Exception {
		// Rows are joined by newlines with no trailing one; the written file's path is returned.
		return Files.writeString(dir.resolve("users.csv"), String.join("\n", rows)).toString();
	}

	protected String value(String userId, String attribute) throws Exception {
		return server.getEntry("uid=" + userId + ",ou=people,dc=example,dc=com").getAttributeValue(attribute);
	}
}
