/*
 * Runs the current refresh program on the same rows with and without -update and checks the
 * entries, and in a child JVM checks how a run without a password ends.
 */
package au.com.telritix.connect.util.resource.ldap.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import au.com.telritix.connect.util.resource.commons.LDAPConstants;
import au.com.telritix.connect.util.resource.ldap.DirectoryTestCase;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The current refresh program, in its dry run and with -update.
 */
class LDAPRefreshTest extends DirectoryTestCase {

    /**
     * Rows cover an unknown user, an empty line, a two-field row, a full row and a row without a
     * phone number.
     */
    private static final String[] ROWS = { "nobody,No,Body,no@example.org,1", "", "short,row",
            "jsmith,Johnny,Smythe,johnny@example.org,0411000111", "mjones,Maria,Jonas,maria@example.org" };

    private void run(boolean update, Path dir) throws Exception {
        String password = SETTINGS.getProperty(LDAPConstants.SECURITY_CREDENTIALS);
        String file = csv(dir, ROWS);
        // Passes the settings' own password, which the test server accepts; the file path comes
        // last.
        LDAPRefresh.main(update ? new String[] { "-update", "-password", password, file }
                : new String[] { "-password", password, file });
    }

    @Test
    void dryRunLeavesTheDirectoryAsItWas(@TempDir Path dir) throws Exception {
        run(false, dir);

        // Both users keep their original values, so nothing was written without -update.
        assertEquals("John", value("jsmith", "givenName"));
        assertEquals("john.smith@example.com", value("jsmith", "mail"));
        assertEquals("Mary", value("mjones", "givenName"));
    }

    @Test
    void updateReplacesFoundUsersDetailsAndGoesOnPastMissingOnes(@TempDir Path dir) throws Exception {
        run(true, dir);

        assertEquals("Johnny", value("jsmith", "givenName"));
        assertEquals("Smythe", value("jsmith", "sn"));
        assertEquals("johnny@example.org", value("jsmith", "mail"));
        assertEquals("0411000111", value("jsmith", "telephoneNumber"));
        assertEquals("Maria", value("mjones", "givenName"));
        assertEquals("Jonas", value("mjones", "sn"));
        assertEquals("maria@example.org", value("mjones", "mail"));
        // mjones's row has no phone, so the existing telephoneNumber is expected to stay.
        assertEquals("0299990002", value("mjones", "telephoneNumber"));
    }

    @Test
    void withoutPasswordExitsWithStatusOne(@TempDir Path dir) throws Exception {
        // Started in its own JVM with this one's java and class path so the status of the whole
        // run can be checked; stderr is merged into the output.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), LDAPRefresh.class.getName(), csv(dir, ROWS))
                .redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        String output = new String(process.getInputStream().readAllBytes());

        assertEquals(1, process.waitFor());
        assertTrue(output.contains("LDAP password not provided"), output);
    }
}
