package com.bumptech.glide.request.target;

/**
 * Stand-in for Glide's target: receives the loaded resource on the main thread.
 */
public abstract class CustomTarget<Z> {
    public abstract void onResourceReady(Z resource);
}
