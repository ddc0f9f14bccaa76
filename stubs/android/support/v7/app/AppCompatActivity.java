// Stand-in for the support library's AppCompatActivity, written over the framework Activity (the
// served appcompat-v7 aar needs its own resources and an AppCompat theme in the app's resources).
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * Activity base class. Fragments and the action bar are handled by the framework Activity.
 */
public class AppCompatActivity extends Activity {

    /**
     * Returns the framework fragment manager of this activity.
     *
     * @return the activity's {@link FragmentManager}
     */
    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        // Unlike AppCompatActivity, which returns the support library's FragmentManager.
        return getFragmentManager();
    }

    /**
     * Sets the given toolbar as the action bar of this activity.
     *
     * @param toolbar the toolbar to use, or null to clear it
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
