package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Stand-in for Glide's app module base: Glide hands it its registry on first use.
 */
public abstract class AppGlideModule {
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
