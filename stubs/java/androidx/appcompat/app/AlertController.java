package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the androidx AlertController: AlertParams holds what AlertDialog.Builder.create()
 * builds the dialog from.
 */
public class AlertController {
    public static class AlertParams {
        /** Icon resource, title and message. */
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        /** Positive button text and listener. */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Negative button text and listener. */
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        /** Custom content view. */
        public View mView;
    }
}
