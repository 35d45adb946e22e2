/*
 * Reads user rows from a comma-separated file and, for each row, either checks that the user
 * exists in LDAP or rewrites the user's name, email and phone there, then logs success and failure
 * totals. main calls init, which gets the LDAPUtil instance, parses the arguments and exits when
 * no password is given. run then opens one directory context with that password, processes every
 * non-blank line through it, and closes it at the end. Test mode stays on unless -update is
 * passed, so by default LDAP is only read.
 */
package au.com.telritix.connect.util.resource.ldap.app;

import au.com.telritix.connect.util.resource.ldap.LDAPUtil;

import java.io.BufferedReader;
import java.io.FileReader;

import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;

import org.apache.log4j.Logger;

/***
 * Updates LDAP with updates user details sourced from a CSV file
 *
 */
public class LDAPRefresh {
    private static Logger logger = Logger.getLogger(LDAPRefresh.class);
    /**
     * Holds the last argument that is neither a flag nor a password value, so a later bare
     * argument replaces an earlier one.
     */
    private String inputFile = null;
    private LDAPUtil ldap = null;
    /**
     * Starts true so a run only reads LDAP unless init sees -update.
     */
    boolean testMode = true;
    String password = null;
    
    public static void main(String[] args) {
        // init must come first because it sets the LDAP helper, input file and password that run
        // uses.
        LDAPRefresh app = new LDAPRefresh();
        app.init(args);
        app.run(args);
    }
    
    public void init(String[] args) {
        logger.info("Wiki: http://docs.example:8092/display/APPDEV/LDAP+Refresh");
        logger.info("LDAPRefresh - initialising...");
        logger.info("LDAPRefresh - loading ldap configuration...");
        ldap = LDAPUtil.getInstance();
        
        String arg;
        for (int i = 0; i < args.length; i++) {
            arg = args[i];
            if ("-update".equals(arg)) {
                testMode = false;
            }
            else if ("-password".equals(arg)) {
                // Advancing i makes the argument after -password its value, so it is never taken
                // as the input file; for example "-update -password pw users.csv" gives update
                // mode, password pw and input file users.csv.
                i++;
                password = args[i];
            }
            else {
                inputFile = arg;
            }
        }
        logger.debug("testMode: " + testMode);
        logger.debug("inputfile: " + inputFile);
        logger.info("LDAPRefresh - initialising done");
        // Exits with status 1 after logging the parsed settings, so run is never reached without a
        // password.
        if (password == null) {
            logger.error("LDAP password not provided.... exiting");
            System.exit(1);
        }
    }

    public void run(String[] args) {
        logger.info("LDAPRefresh - run");
        DirContext ldapContext = null;
        // The reader is closed by try-with-resources, and a missing file lands in the outer catch.
        try (BufferedReader r = new BufferedReader(new FileReader(inputFile))) {
            
            String s = null;
            String[] parts = null;
            String userId, firstName, secondName, email, phoneNumber;
            long numberOfRowsProcessed = 0L;
            long ldapSuccesses = 0L;
            long ldapFailures = 0L;
            boolean success;
            // All rows share this one context; if getting it fails, the outer catch logs the
            // error, no rows are processed and no totals are logged.
            ldapContext = ldap.getDirContext(password);    
            while ((s = r.readLine()) != null) {
                // Blank or whitespace-only lines are skipped before counting, so they appear in no
                // total and take no row number.
                if (s.trim().length() == 0) continue;
                numberOfRowsProcessed++;
                // This is a plain comma split with no quoting. A row with fewer than four fields,
                // or an empty email as its last field, counts as a failure and the run goes on.
                parts = s.split(",");
                if (parts.length < 4) {
                    ldapFailures++;
                    logger.warn("Failed to update [" + numberOfRowsProcessed + "]: fewer than four fields: " + s);
                    continue;
                }
                userId = parts[0];
                firstName = parts[1];
                secondName = parts[2];
                email = parts[3];
                phoneNumber = "";
                // The fifth field is optional and any later fields are ignored. Because split
                // drops trailing empty strings, "u1,Ann,Lee,a@x," gives four parts and an empty
                // phone.
                if (parts.length >= 5  ) {
                    phoneNumber = parts[4];
                }
                try {
                    success = false;
                    if (testMode) {
                        // In test mode a row succeeds only if the user is found; no attributes are
                        // written.
                        SearchResult ldapObject = ldap.getLdapUser(ldapContext, userId);
                        success = (ldapObject != null);
                    }
                    else {                    
                        // In update mode the row's outcome is whatever the helper returns for the
                        // modification.
                        success = ldap.modifyAttributesForUserDetails(ldapContext, userId, firstName, secondName, email, phoneNumber);
                    }
                    if (success) {
                        ldapSuccesses++;
                        logger.debug("Updated [" + numberOfRowsProcessed + "]: userid=" + userId + ", fname=" + firstName + ", sname=" + secondName + ", email=" + email + ", phone=" + phoneNumber);
                    }
                    else {
                        ldapFailures++;
                        logger.warn("Failed to update [" + numberOfRowsProcessed + "]: userid=" + userId + ", fname=" + firstName + ", sname=" + secondName + ", email=" + email + ", phone=" + phoneNumber);
                    }
                }
                catch(Exception e) {
                    ldapFailures++;
                    logger.error("userid=" + userId + ", fname=" + firstName + ", sname=" + secondName + ", email=" + email + ", phone=" + phoneNumber + ": " + e.getMessage(), e);
                }
            }
            logger.info("Processed records: " + numberOfRowsProcessed);
            logger.info(" - LDAP successes: " + ldapSuccesses);
            logger.info(" - LDAP failures : " + ldapFailures);
            if (testMode) {
                logger.info("No changes applied to LDAP");
            }
        }
        catch(Exception e) {
            logger.error("Unable to process file " + inputFile, e);
        }
        finally {
            // The context is null when getDirContext never returned, so there is nothing to close;
            // a failed close only logs a warning.
            if (ldapContext != null) {
                try {ldapContext.close();} catch(Exception e) {logger.warn("Failed to close ldap context: " + e.getMessage(), e);}
            }
        }
        logger.info("LDAPRefresh - run done");
    }
}
