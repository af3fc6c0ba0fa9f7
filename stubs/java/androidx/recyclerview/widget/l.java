package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the androidx divider item decoration: g(drawable) sets the divider drawn between
 * rows.
 */
public class l {
    public Drawable divider;

    public l(Context context) {
    }

    public void g(Drawable drawable) {
        divider = drawable;
    }
}
