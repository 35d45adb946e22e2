/*
 * Runs the older refresh program on a users file and checks pbrown's entry afterwards.
 */
package au.com.telritix.connect.util.resource.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The older refresh program, bound with the settings' credentials.
 */
class LDAPRefreshTest extends DirectoryTestCase {

	@Test
	void updatesFoundUsersAndGoesOnPastMissingOnes(@TempDir Path dir) throws Exception {
		// The unknown ghost comes first, pbrown appears twice and no pbrown row gives a phone, so
		// telephoneNumber should keep its directory value.
		String file = csv(dir, "ghost,No,Body,no@example.org,1", "pbrown,Pete,Browne,",
				"pbrown,Pete,Browne,pete@example.org");

		LDAPRefresh.main(new String[] { file });

		assertEquals("Pete", value("pbrown", "givenName"));
		assertEquals("Browne", value("pbrown", "sn"));
		assertEquals("pete@example.org", value("pbrown", "mail"));
		assertEquals("0299990003", value("pbrown", "telephoneNumber"));
	}
}
