/*
 * Wraps the system input method manager of an activity and forwards requests to hide, show or
 * toggle the soft keyboard. Callers can call checkAvailable before constructing, so a missing
 * input method class fails early, at class initialization.
 */
package nl.velrevan.android.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class WrapVirtualKeyboard {
    private InputMethodManager mInstance;

    // Fails class loading when the input method framework is not present
    static {
    	try	{
    		Class.forName("android.view.inputmethod.InputMethodManager");
    	} catch (Exception ex) {
    		// Rethrowing unchecked lets the static initializer fail; callers then see an
    		// ExceptionInInitializerError.
    		throw new RuntimeException(ex);
    	}
    }
    
    // Calling this forces the static availability check above to run
    public static void checkAvailable() {
    }
    
    public WrapVirtualKeyboard(Activity activity) {
    	mInstance = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

	public boolean hideSoftInputFromWindow(IBinder windowToken, int flags) {		
		// Returns the manager's own result unchanged.
		return mInstance.hideSoftInputFromWindow(windowToken, flags);
	}

	public void showSoftInputFromInputMethod(IBinder token, int flags) {
		mInstance.showSoftInputFromInputMethod(token, flags);
	}
	
	public void toggleSoftInputFromWindow(IBinder windowToken, int showFlags, int hideFlags) {
		mInstance.toggleSoftInputFromWindow(windowToken, showFlags, hideFlags);
	}
    
    
	
}
