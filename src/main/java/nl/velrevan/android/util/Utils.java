package nl.velrevan.android.util;

public class Utils {
	
	public static boolean isEmpty(final String s) {
		// True for null as well as for a zero-length string, so callers need no separate null
		// check.
		return (s == null) || (s.length() <= 0);
	}
	
	
}
