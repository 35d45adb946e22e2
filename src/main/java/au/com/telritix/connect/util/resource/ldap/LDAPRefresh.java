/*
 * Reads a comma-separated file named by the first argument and writes each non-blank row's user
 * id, first name, second name, email and optional phone to LDAP through the shared LDAPUtil
 * instance. init must run before run, because run uses the file name and LDAP handle that init
 * sets. A bad row is counted and logged, and the next row is still read; totals are logged at the
 * end. An error opening or reading the file is logged and ends the run.
 */
package au.com.telritix.connect.util.resource.ldap;

import java.io.BufferedReader;
import java.io.FileReader;

import org.apache.log4j.Logger;

public class LDAPRefresh {

	private static Logger logger = Logger.getLogger(LDAPRefresh.class);
	private String inputFile = null;
	private LDAPUtil ldap = null;

	public static void main( String[] args ) {
		LDAPRefresh app = new LDAPRefresh();
		app.init( args );
		app.run( args );
	}

	public void init( String[] args ) {

		logger.info("LDAPRefresh - initialising...");
		
		logger.info("LDAPRefresh - loading ldap configuration...");
		this.ldap = LDAPUtil.getInstance();
		// With no arguments this throws ArrayIndexOutOfBoundsException, so run is never reached.
		inputFile = args[0];
		logger.debug("inputfile: "+inputFile);
		logger.info("LDAPRefresh - initialising done");
	}

	public void run( String[] args ) {
		logger.info("LDAPRefresh - run");
		try ( BufferedReader r = new BufferedReader( new FileReader( inputFile ) ) ) {
			String s = null;
			long numberOfRowsProcessed = 0;
			long ldapSuccesses = 0;
			long ldapFailures = 0;
			while( ( s = r.readLine() ) != null ) {
				if( s.trim().length() == 0 ) {
					//Empty line 
					continue;
				}
				// Blank rows are skipped before this count, so the processed total always equals
				// successes plus failures.
				numberOfRowsProcessed++;
				
				// split record
				String[] parts = s.split(",");
				// A row with fewer than four comma fields counts as a failure and the next row is
				// read. split drops trailing empty fields, so "u,f,s," gives only three parts.
				if( parts.length < 4 ) {
					ldapFailures++;
					logger.error("fewer than four fields: "+s);
					continue;
				}
				String userId = parts[0];
				String firstName = parts[1];
				String secondName = parts[2];
				String email = parts[3];
				String phoneNumber = "";
				// allow case when phone number is excluded
				if (parts.length >= 5) {
					// Fields are not trimmed, and anything after the fifth is ignored, so
					// "u,f,s,e,p,x" uses "p" as the phone.
					phoneNumber = parts[4];
				}
			
				// update ldap record
				try {
					ldap.modifyAttributesForUserDetails(userId, firstName, secondName, email, phoneNumber);
					ldapSuccesses++;
					
					logger.debug("userid="+userId+", fname="+firstName+", sname="+secondName+", email="+email+", phone="+phoneNumber);

				} catch (Exception e) {
					ldapFailures++;
					logger.error("userid="+userId+", fname="+firstName+", sname="+secondName+", email="+email+", phone="+phoneNumber+": "+e.getMessage(), e);
				}
						
			}
			logger.info("Processed records: "+numberOfRowsProcessed);
			logger.info(" - LDAP successes: "+ldapSuccesses);
			logger.info(" - LDAP failures : "+ldapFailures);

		} catch (Exception e) {
			logger.error("Unable to process file "+inputFile, e);
		} 
		
		logger.info("LDAPRefresh - run done");
	}
}
