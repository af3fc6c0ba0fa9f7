package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request and its builder (the stand-in network needs no settings).
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
