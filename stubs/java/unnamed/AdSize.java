package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner size: a(context, widthDp) is the adaptive size for that width.
 */
public class AdSize {
    public static AdSize a(Context context, int widthDp) {
        return new AdSize();
    }
}
