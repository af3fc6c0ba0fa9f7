package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for the androidx AppCompatDelegate: x(toolbar) makes the toolbar the action bar.
 */
public class AppCompatDelegate {
    private final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void x(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
