package au.com.telritix.connect.util.resource;

/**
 * Names the logging category under which the xml resources log what they read.
 */
public class InputReaderUtil {
}
