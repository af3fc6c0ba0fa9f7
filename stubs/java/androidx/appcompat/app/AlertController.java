package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the androidx AlertController: AlertParams holds what AlertDialog.Builder.a()
 * builds the dialog from.
 */
public class AlertController {
    public static class AlertParams {
        /** Icon resource, title and message. */
        public int c;
        public CharSequence e;
        public CharSequence g;
        /** Positive button text and listener. */
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        /** Negative button text and listener. */
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        /** Custom content view. */
        public View o;
    }
}
