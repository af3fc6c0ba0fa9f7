package unnamed;

import android.app.FragmentManager;

/**
 * Stand-in for the androidx FragmentManager, handing on to the framework one.
 */
public class jv {
    public final FragmentManager manager;

    public jv(FragmentManager manager) {
        this.manager = manager;
    }
}
