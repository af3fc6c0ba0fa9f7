/*
 * Passes the result of an ad load to one PagerImageActivity by writing its ad field, which the
 * activity reads later. The callback set on a loaded ad ties the ad's dismissal to finishing that
 * activity.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import studio.zenroro.sweet.thoughts.by.legends.PagerImageActivity;

/**
 * Keeps the loaded interstitial in PagerImageActivity.ad, whose dismissal then closes the screen;
 * a failed load leaves no ad.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final PagerImageActivity activity;

    public InterstitialLoadCallback(PagerImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.ad = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.finish();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(String error) {
        // With the field cleared, the activity has no ad to show after a failed load.
        activity.ad = null;
    }
}
