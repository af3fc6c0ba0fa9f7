package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Stand-in for the ads SDK's interstitial ad (no ad network here): load reports a loaded ad on
 * the main thread; show(activity) shows nothing and reports the dismissal at once.
 */
public class InterstitialAd {
    private FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
