package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for the androidx AppCompatDelegate: setSupportActionBar(toolbar) makes the toolbar the
 * action bar.
 */
public class AppCompatDelegate {
    private final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
