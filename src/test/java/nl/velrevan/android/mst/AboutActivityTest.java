/*
 * Robolectric tests of the about screen: the layout bucket shown for a screen qualifier, the
 * version row, the feedback mail intent, the disclaimer dialog, and the gestures that switch debug
 * logging. Each test builds a fresh activity with start(). The gesture test changes a static flag,
 * and tearDown resets it so later tests begin with debug logging off.
 */
package nl.velrevan.android.mst;

import static nl.velrevan.android.mst.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @After
    public void tearDown() {
        // The flag is static and outlives the test, so it is reset after every test, including one
        // whose assertion failed.
        MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED = false;
    }

    private static AboutActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and click handlers are ready.
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "sw720dp-land")
    public void dimensionsRowNamesTheLargestLayoutBucket() {
        assertTrue(text(start(), R.id.dimensionsText).startsWith("Layout: at least layout-sw720-land,"));
    }

    @Test
    public void versionFeedbackAndDisclaimerRows() {
        AboutActivity about = start();
        assertEquals("Version 2.0.11", text(about, R.id.version100Text));
        // With no qualifier, the default configuration falls below both sw600 buckets.
        assertTrue(text(about, R.id.dimensionsText).startsWith("Layout: less than layout-sw600-port and land,"));

        about.findViewById(R.id.feedbackRow).performClick();
        // Robolectric records a started activity instead of launching it, so the intent can be
        // checked as a mail send.
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback on Money Saving Tips 2.0.11", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        about.findViewById(R.id.disclaimerRow).performClick();
        // The disclaimer row opens a dialog holding the licence text.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("END USER LICENSE AGREEMENT"));
    }

    /**
     * Builds one straight stroke of 16 points, each step moved by (dx, dy); e.g. line(20, 0) runs
     * from x 10 to 310 at y 10, a rightward line.
     */
    private static Gesture line(float dx, float dy) {
        ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
        for (int i = 0; i < 16; i++) {
            points.add(new GesturePoint(10 + dx * i, 10 + dy * i, i * 10));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(points));
        return gesture;
    }

    @Test
    public void gesturesSwitchDebugLoggingOnAndOff() {
        AboutActivity about = start();
        GestureOverlayView overlay = (GestureOverlayView) about.findViewById(R.id.gestures);
        // A rightward line turns debug logging on and shows a toast; a downward line turns it off
        // again.
        about.onGesturePerformed(overlay, line(20, 0));
        assertTrue(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED);
        assertEquals("Mary had a little lamb.", ShadowToast.getTextOfLatestToast());
        about.onGesturePerformed(overlay, line(0, 20));
        assertFalse(MSTApplication.LOGGING_DEBUG_LEVEL_ENABLED);
    }
}
