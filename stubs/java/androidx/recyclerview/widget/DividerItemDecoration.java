package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the androidx DividerItemDecoration: setDrawable(drawable) sets the
 * divider drawn between rows.
 */
public class DividerItemDecoration {
    public Drawable divider;

    public DividerItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }
}
