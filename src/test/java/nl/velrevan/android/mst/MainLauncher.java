package nl.velrevan.android.mst;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher would, accepts the EULA in its dialog and prints
 * the rows the category list shows. Run it with the command in the README; the test suite leaves it
 * out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLauncher {

    @Test
    public void launch() {
        MainActivity activity = TestSupport.startAndAcceptEula().get();
        // rows lays out the list first, so every row is printed.
        for (String row : TestSupport.rows((ListView) activity.findViewById(android.R.id.list))) {
            System.out.println(row);
        }
    }
}
