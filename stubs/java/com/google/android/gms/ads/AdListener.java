package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner listener: onAdLoaded() reports a loaded ad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
