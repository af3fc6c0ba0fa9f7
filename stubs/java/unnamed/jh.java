package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

/**
 * Stand-in for the androidx ContextCompat helpers: a checks a permission, d gets a drawable.
 */
public final class jh {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Drawable d(Context context, int id) {
        return context.getDrawable(id);
    }
}
