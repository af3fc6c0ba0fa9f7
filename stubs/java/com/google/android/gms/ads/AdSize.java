package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner size: the anchored adaptive size for
 * a width in the current orientation.
 */
public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
