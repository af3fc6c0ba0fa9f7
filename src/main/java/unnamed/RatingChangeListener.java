package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import studio.zenroro.sweet.thoughts.by.legends.MainActivity;

/**
 * A rating in the rate dialog: remembers that the app is rated ("is_rate"), opens the app's store
 * listing and closes the dialog.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.prefsEditor.putBoolean("is_rate", true);
        activity.prefsEditor.apply();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        activity.dialog.dismiss();
    }
}
