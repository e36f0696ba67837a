/*
 * Robolectric tests of StarredActivity's tip browsing, favorites, go-to-tip dialog and sharing,
 * and of AboutActivity's buttons. They run with ShadowRealTabActivity so that the real TabHost and
 * showDialog are used. Positions are read from the tipNofM counter, which is 1-based. Some tests
 * set MSTApplication's static state directly and then check it.
 */
package nl.velrevan.android.mst.ui;

import static nl.velrevan.android.mst.TestSupport.clickLatestDialogButton;
import static nl.velrevan.android.mst.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import nl.velrevan.android.mst.MSTApplication;
import nl.velrevan.android.mst.R;
import nl.velrevan.android.mst.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRealTabActivity.class)
public class StarredActivityTest {

    /**
     * After setup, the test clicks the positive button of the latest dialog, which clears the
     * dialog shown at start-up before any test step.
     */
    private static ActivityController<StarredActivity> start() {
        ActivityController<StarredActivity> controller = Robolectric.buildActivity(StarredActivity.class).setup();
        clickLatestDialogButton(AlertDialog.BUTTON_POSITIVE);
        return controller;
    }

    private static void click(StarredActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The tip text that the flipper of the current tab shows. */
    private static String shownTip(StarredActivity activity, int flipperId) {
        ViewFlipper flipper = (ViewFlipper) activity.findViewById(flipperId);
        // The flipper's two children hold their tip text in views with different ids, so the id is
        // picked from the child that is displayed.
        return ((TextView) flipper.getCurrentView().findViewById(
                flipper.getDisplayedChild() == 0 ? R.id.TextView01 : R.id.TextView02)).getText().toString();
    }

    @Test
    public void nextAndPreviousMoveThroughAllTipsAndStopAtTheEnds() {
        StarredActivity activity = start().get();
        // Index 0 is shown as "1/282": 282 tips, counted from 1.
        assertEquals("1/282", text(activity, R.id.tipNofM));
        click(activity, R.id.buttonPrev);
        assertEquals("This is the first tip", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.buttonNext);
        assertEquals("2/282", text(activity, R.id.tipNofM));
        assertEquals(MSTApplication.geefMeDeTip(1L), shownTip(activity, R.id.flipper));
        click(activity, R.id.buttonPrev);
        assertEquals("1/282", text(activity, R.id.tipNofM));

        // Sets the 0-based index straight to 281, the last of 282 tips, so the next Next reaches
        // the end.
        MSTApplication.setAllTipsCurrentTipIndex(281L);
        click(activity, R.id.buttonNext);
        assertEquals("This is the last tip", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoritesAreKeptAcrossRestartsUntilTheLastIsRemoved() {
        StarredActivity activity = start().get();
        click(activity, R.id.buttonNext);
        click(activity, R.id.buttonAddRemoveFavs);
        // After one Next, the shown tip has id 1, and that id is both the only favorite and the
        // value saved in the old favorites preference.
        assertEquals(Arrays.asList(1L), MSTApplication.favoriteTipsIds);
        assertEquals("1", activity.getSharedPreferences(MSTApplication.MST_PREFS_NAME, 0)
                .getString(MSTApplication.PRE_V8200_FAVORITE_TIPS_PREF, null));

        // A second activity is built without start() and reads the favorite back. Tab 1 is the
        // favorites tab.
        activity = Robolectric.buildActivity(StarredActivity.class).setup().get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        assertEquals("1/1", text(activity, R.id.tipNofM));
        click(activity, R.id.buttonAddRemoveFavs);
        // Once the last favorite is removed, the favorites flipper shows the no-favorites text and
        // the counter is empty.
        assertEquals(activity.getString(R.string.noFavoritesFound), shownTip(activity, R.id.flipperFavorites));
        assertEquals("", text(activity, R.id.tipNofM));
    }

    @Test
    public void removingAFavoriteFromAllTipsKeepsTheFavoritesTabInRange() {
        StarredActivity activity = start().get();
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        click(activity, R.id.buttonNext);
        click(activity, R.id.buttonAddRemoveFavs);
        click(activity, R.id.buttonNext);
        click(activity, R.id.buttonAddRemoveFavs);
        tabs.setCurrentTab(1);
        click(activity, R.id.buttonNext);
        // Tips 1 and 2 are favorites, and Next on the favorites tab reaches the second of the 2.
        assertEquals("2/2", text(activity, R.id.tipNofM));

        tabs.setCurrentTab(0);
        // The all-tips tab still shows tip id 2, so this removes that favorite. The favorites
        // position, which was 2, must come back to 1 of 1.
        click(activity, R.id.buttonAddRemoveFavs);
        tabs.setCurrentTab(1);
        assertEquals("1/1", text(activity, R.id.tipNofM));
    }

    private static void goToTip(StarredActivity activity, String number) {
        click(activity, R.id.buttonGoToTip);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tipNr)).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the work posted by the dialog click before the counter is read.
        TestSupport.idle();
    }

    @Test
    public void goToTipJumpsToAValidNumberAndWarnsOtherwise() {
        StarredActivity activity = start().get();
        goToTip(activity, "10");
        assertEquals("10/282", text(activity, R.id.tipNofM));
        // 0 and 283 lie just outside 1..282, so each one gives the range warning.
        for (String invalid : new String[] { "0", "283" }) {
            goToTip(activity, invalid);
            assertEquals("Please enter a number from 1 to 282", ShadowToast.getTextOfLatestToast());
        }
        goToTip(activity, "ten");
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
        // After the non-numeric entry, the position stays at tip 10.
        assertEquals("10/282", text(activity, R.id.tipNofM));
    }

    @Test
    public void shareOffersTheShownTipWithTheFooter() {
        StarredActivity activity = start().get();
        click(activity, R.id.buttonShare);
        Intent chooser = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is the tip at index 0, a blank line, then the footer string.
        assertEquals(MSTApplication.geefMeDeTip(0L) + "\n\n" + activity.getString(R.string.shareThisTipFooter),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutScreenGoesHomeAndOffersLogCollectorWhenMissing() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.emailLogsRow).performClick();
        // Tapping the email-logs row opens a dialog that offers to install Log Collector.
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("Install the free and open source Log Collector"));
        about.findViewById(R.id.buttonHome).performClick();
        assertTrue(about.isFinishing());
    }
}
