package nl.velrevan.android.mst.ui;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.TabActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's own TabActivity shadow hands out a new, empty TabHost, and its showDialog skips the
 * dialog's onCreate before onPrepareDialog; this one lets the real getTabHost and showDialog run.
 */
@Implements(TabActivity.class)
public class ShadowRealTabActivity extends ShadowActivityGroup {

    /**
     * The activity this shadow stands for; the reflector calls its own showDialog through it.
     */
    @RealObject
    private Activity realActivity;

    @Implementation
    protected void showDialog(int id) {
        // Passes null args on, as the platform's one-argument showDialog does.
        showDialog(id, null);
    }

    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        // @Direct runs Activity's real showDialog, so the dialog's onCreate runs before
        // onPrepareDialog.
        return reflector(ActivityReflector.class, realActivity).showDialog(id, args);
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        boolean showDialog(int id, Bundle args);
    }
}
