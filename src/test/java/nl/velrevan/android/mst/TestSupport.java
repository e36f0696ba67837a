/*
 * Helpers that drive the Robolectric tests as a user would: resetting the data model, accepting
 * the EULA, reading list rows, choosing menu items, opening a category's pager and swiping. Most
 * of them run the main looper with idle() after acting. That way posted work, such as dialog
 * results and list updates, is done before the caller checks any views. rows lays the list out at
 * a tall fixed size so every row gets a child view, and rowPosition and openCategory build on it.
 */
package nl.velrevan.android.mst;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import nl.velrevan.android.mst.model.MSTDataModel;

/**
 * Helpers shared by the Robolectric tests.
 */
public class TestSupport {

    /**
     * MSTDataModel opens its database once per class load; each test gets a new Application and
     * database, so the singleton is made again for it.
     */
    public static void freshDataModel() throws Exception {
        // Closes the previous model's database; any exception, e.g. when it is already closed, is
        // swallowed so the reset still goes on.
        try {
            MSTDataModel.getInstance().cleanUp();
        } catch (Exception alreadyClosed) {
        }
        // Reflection opens up the constructor and the static singletonInstance field, then stores
        // a new instance there as the singleton.
        Constructor<MSTDataModel> constructor = MSTDataModel.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        Field instance = MSTDataModel.class.getDeclaredField("singletonInstance");
        instance.setAccessible(true);
        instance.set(null, constructor.newInstance());
    }

    public static void idle() {
        // Runs the tasks due on the main looper, such as handlers posted by clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does and accepts the EULA in its dialog. */
    public static ActivityController<MainActivity> startAndAcceptEula() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After setup the EULA dialog is the latest dialog, so its positive button accepts.
        clickLatestDialogButton(AlertDialog.BUTTON_POSITIVE);
        return controller;
    }

    public static void clickLatestDialogButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        // Runs posted work so the click's effects are visible to the next check.
        idle();
    }

    /** The rows the category list shows, as "title counters". */
    public static List<String> rows(ListView list) {
        idle();
        // The list is laid out 480 wide and 100000 high so every row of a short list gets a child;
        // getChildCount counts only laid out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.counters)).getText());
        }
        return rows;
    }

    /** Builds the activity's options menu and selects the item with that title. */
    public static void clickMenu(Activity activity, int titleId) {
        // A fresh menu is created and prepared as the activity would, so titles that depend on
        // state, like the favorite toggle, are current.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // Matches on the title text, so the first item with that title is chosen.
            if (activity.getString(titleId).equals(menu.getItem(i).getTitle().toString())) {
                activity.onOptionsItemSelected(menu.getItem(i));
                idle();
                return;
            }
        }
        // Fails the test when no item has that title.
        throw new AssertionError("No menu item " + activity.getString(titleId));
    }

    /** Clicks the category row with that name and starts the pager it asks for. */
    public static ScreenSlidePagerActivity openCategory(MainActivity main, String name) {
        ListView list = (ListView) main.findViewById(android.R.id.list);
        int position = rowPosition(list, name);
        // Clicks through the list's listener; Robolectric only records the started activity, so
        // the pager is built here from that intent.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ScreenSlidePagerActivity.class, intent).setup().get();
    }

    private static int rowPosition(ListView list, String name) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Matches the name followed by a space, so a name that is only a prefix of another is
            // not matched; e.g. "Tax" does not match a row starting "Taxi".
            if (rows.get(i).startsWith(name + " ")) {
                return i;
            }
        }
        throw new AssertionError("No row " + name);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A horizontal swipe over the view, from fromX to toX. */
    public static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up 10 ms apart at y 50; the move jumps straight to toX, so the whole
        // distance is covered in 20 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
        idle();
    }
}
