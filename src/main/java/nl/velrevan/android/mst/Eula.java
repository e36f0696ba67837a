/*
 * Shows the license text from the "EULA" asset in a dialog and stores acceptance as a boolean in
 * the private "eula" preferences. In accept mode, show returns true at once if the flag is already
 * set. Otherwise it opens a dialog and returns false. Accepting stores the flag and notifies an
 * activity that implements OnEulaAgreedTo, while refusing or cancelling finishes the activity.
 * View-only mode always shows the text with just a close button and returns true. hasBeenAccepted
 * reads the same flag.
 */
package nl.velrevan.android.mst;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

public class Eula {

    /**
     * Called only when the activity passed to show implements it, and only after the flag has been
     * stored.
     */
    interface OnEulaAgreedTo {
        void onEulaAgreedTo();
    }

    private static final String THIS_PAGE_GOOGLE_ANALYTICS_PAGE_URL = "/Eula";
    private static final String ASSET_EULA = "EULA";
    private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";
    private static final String PREFERENCES_EULA = "eula";


    /**
     * Checks whether the user has accepted the EULA.
     *
     * @param activity The Activity used to read the preferences.
     * @return Whether the user has agreed already.
     */
    static boolean hasBeenAccepted(final Activity activity) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_EULA, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as not accepted.
        return preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false);
    }


    /**
     * Displays the EULA if necessary.
     *
     * @param activity The Activity to finish if the EULA is declined.
     * @param viewOnly Whether the dialog should be only shown to the user as opposed
     * to accepting or refusing from the user.
     *
     * @return Whether the user has agreed already.
     */
    public static boolean show(final Activity activity, final boolean viewOnly) {
        if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", Eula.class.getSimpleName() + ": Eula.show(): entering");

        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_EULA, Context.MODE_PRIVATE);
        if ( ! viewOnly ) {
            // When the flag is already set, no dialog is built and the method returns true.
            if ( ! preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false) ) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.eula_title);
                builder.setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before the callback, so the activity sees it as
                        // accepted.
                        accept(preferences);
                        if ( activity instanceof OnEulaAgreedTo ) {
                            ((OnEulaAgreedTo)activity).onEulaAgreedTo();
                        }
                    }
                });

                builder.setNegativeButton(R.string.eula_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refuse(activity);
                    }
                });

                // Cancelling, for example with the back key, goes through onCancel and finishes
                // the activity, just like refusing.
                builder.setCancelable(true);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        refuse(activity);
                    }
                });

                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", Eula.class.getSimpleName() + ": onKey(): dialog entering");
                        // Consumes the first press of the Search key, without repeats. Every other
                        // key goes to default handling.
                        if ((keyCode == KeyEvent.KEYCODE_SEARCH) && (event.getRepeatCount() == 0)) {
                            if ( MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED ) Log.d("MST", Eula.class.getSimpleName() + ": onKey(): search key pressed.");
                            return true;
                        } else {
                            return false;
                        }
                    }
                });

                builder.setMessage(readEula(activity));
                builder.create().show();
                // False means a choice is still pending; its result arrives through the button and
                // cancel callbacks.
                return false;
            }

            return true;
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.eula_title);

            builder.setCancelable(true);

            // A null listener makes the close button only dismiss the dialog.
            builder.setNegativeButton(R.string.eula_close, null);

            builder.setMessage(readEula(activity));
            builder.create().show();
            return true;
        }
    }


    private static void accept(final SharedPreferences preferences) {
        // commit() writes the flag synchronously before returning.
        preferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).commit();
    }


    private static void refuse(final Activity activity) {
        activity.finish();
    }


    /**
     * Appends '\n' after every line, the last one too. An IOException yields empty text, and the
     * reader is closed in both cases.
     */
    private static CharSequence readEula(final Activity activity) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(activity.getAssets().open(ASSET_EULA)));
            String line;
            StringBuilder buffer = new StringBuilder();
            while ( (line = in.readLine()) != null ) {
                buffer.append(line).append('\n');
            }
            return buffer;
        } catch (IOException e) {
            return "";
        } finally {
            closeStream(in);
        }
    }


    /**
     * A null stream is skipped, and an error on close is ignored.
     */
    private static void closeStream(final Closeable stream) {
        if ( stream != null ) {
            try {
                stream.close();
            } catch ( IOException e ) {

            }
        }
    }
}
