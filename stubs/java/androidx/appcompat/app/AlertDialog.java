/*
 * Builds the dialog from the builder's AlertParams, setting icon, buttons and view only when
 * given; unlike androidx, this AlertDialog subclasses the framework AlertDialog.
 */
package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for the androidx AlertDialog, handing on to the framework one. Builder.create()
 * makes it from the builder's AlertParams P.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (P.mIconId != 0) {
                dialog.setIcon(P.mIconId);
            }
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            if (P.mView != null) {
                dialog.setView(P.mView);
            }
            return dialog;
        }
    }
}
