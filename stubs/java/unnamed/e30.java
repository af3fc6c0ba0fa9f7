package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad (no ad network here): b reports a loaded ad on the
 * main thread; e(activity) shows nothing and reports the dismissal at once.
 */
public class e30 {
    private FullScreenContentCallback contentCallback;

    public static void b(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        uw0.a.execute(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new e30());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void e(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
