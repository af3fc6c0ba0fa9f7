package unnamed;

import android.app.Activity;

/**
 * Stand-in for the androidx ActivityCompat helper: e requests permissions.
 */
public final class m1 {
    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
