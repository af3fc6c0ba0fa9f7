/*
 * Handles the wallpaper button of PagerImageActivity: after a connectivity check it asks for
 * confirmation in a dialog. There, Set hands off to WallpaperConfirmListener, which reaches the
 * activity through this listener's field, and Cancel just closes the dialog. Without a connection
 * only a toast is shown.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public SetWallpaperClickListener(PagerImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!MainActivity.isNetworkConnected(this.activity.getApplicationContext())) {
            Toast.makeText(this.activity, "Please connect to internet", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Set Image as Wallpaper?");
        builder.setPositiveButton("Set", new WallpaperConfirmListener(this));
        builder.setNegativeButton("Cancel", new CancelDialogListener());
        builder.create().show();
    }

    public final PagerImageActivity activity;
}
