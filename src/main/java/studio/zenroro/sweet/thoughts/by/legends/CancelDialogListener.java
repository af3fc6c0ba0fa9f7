/*
 * Dialog button callback that cancels its dialog, whichever button was pressed.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
