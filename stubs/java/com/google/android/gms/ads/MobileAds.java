package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ads SDK's entry point (no ad network here): initialize reports start-up done at
 * once.
 */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
