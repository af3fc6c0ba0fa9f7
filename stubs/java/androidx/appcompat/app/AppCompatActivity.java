package androidx.appcompat.app;

import android.app.Activity;

import unnamed.jv;

/**
 * Stand-in for androidx AppCompatActivity (no registry here serves androidx), on the framework
 * Activity: s() is the delegate, t() the action bar, p() the fragment manager.
 */
public class AppCompatActivity extends Activity {
    public AppCompatDelegate s() {
        return new AppCompatDelegate(this);
    }

    public ActionBar t() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public jv p() {
        return new jv(getFragmentManager());
    }
}
