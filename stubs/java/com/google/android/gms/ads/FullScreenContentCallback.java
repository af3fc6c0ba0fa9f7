package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's full-screen ad callback: the ad was dismissed.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();
}
