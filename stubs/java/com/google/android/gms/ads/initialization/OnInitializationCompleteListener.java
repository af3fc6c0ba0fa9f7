package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's initialization listener: onInitializationComplete() reports that start-up is done.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
