package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for the androidx AlertDialog, handing on to the framework one. Builder.a() creates it
 * from the builder's AlertParams (field a).
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            if (a.h != null) {
                dialog.setButton(BUTTON_POSITIVE, a.h, a.i);
            }
            if (a.j != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.j, a.k);
            }
            if (a.o != null) {
                dialog.setView(a.o);
            }
            return dialog;
        }
    }
}
