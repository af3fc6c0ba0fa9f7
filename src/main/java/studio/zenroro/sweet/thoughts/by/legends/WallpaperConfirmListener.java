/*
 * Confirms the wallpaper dialog: it reaches the activity through the owning
 * SetWallpaperClickListener, stores a new progress dialog in the activity's shared field and
 * starts SetWallpaperTask for the current page, whose completion cancels that dialog. Page 0
 * fetches image1.jpg.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.app.ProgressDialog;
import android.content.DialogInterface;

public final class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        PagerImageActivity activity = this.clickListener.activity;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Waiting...");
        activity.progressDialog.show();

        int currentImage = PagerImageActivity.viewPager.getCurrentItem() + 1;
        (activity.new SetWallpaperTask()).execute("https://images.example/thought-by-legend/image" + currentImage + ".jpg");
    }

    public WallpaperConfirmListener(SetWallpaperClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final SetWallpaperClickListener clickListener;
}
