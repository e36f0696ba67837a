package nl.velrevan.android.util;

import android.content.Context;

public class Utils {
	
	public static boolean isEmpty(final String s) {
		// True for null as well as for a zero-length string, so callers need no separate null
		// check.
		return (s == null) || (s.length() <= 0);
	}
	
	/**
	 * Converts a size in pixels to density-independent pixels for the context's screen density.
	 */
	public static float convertPixelsToDp(float px, Context context) {
		return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
	}
	
}
