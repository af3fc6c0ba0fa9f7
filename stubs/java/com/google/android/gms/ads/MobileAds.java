package com.google.android.gms.ads;

import android.content.Context;

import unnamed.ye0;

/**
 * Stand-in for the ads SDK's entry point (no ad network here): a reports start-up done at once.
 */
public final class MobileAds {
    public static void a(Context context, ye0 listener) {
        listener.a();
    }
}
