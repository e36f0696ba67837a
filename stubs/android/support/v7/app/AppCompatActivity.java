package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the support library's AppCompatActivity, which no registry here serves: it is the
 * support-v4 r7 FragmentActivity under the name the app's activities extend.
 */
public class AppCompatActivity extends FragmentActivity {
}
