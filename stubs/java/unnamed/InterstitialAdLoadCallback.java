package unnamed;

/**
 * Stand-in for the ads SDK's interstitial load callback.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(e30 ad);

    public abstract void onAdFailedToLoad(String error);
}
