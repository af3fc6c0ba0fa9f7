package unnamed;

import android.view.View;

import studio.zenroro.sweet.thoughts.by.legends.MainActivity;

/**
 * "Later" in the rate dialog: closes the dialog and leaves the app without a rating.
 */
public class LaterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LaterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
