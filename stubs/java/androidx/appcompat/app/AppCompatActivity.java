package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx AppCompatActivity (no registry here serves androidx), on the framework
 * Activity: its delegate, action bar and fragment manager.
 */
public class AppCompatActivity extends Activity {
    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
