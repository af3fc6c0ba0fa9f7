package com.bumptech.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Stand-in for Glide's request manager: asFile() starts a request for a File, load(model) one
 * for a Drawable.
 */
public final class RequestManager {
    private final Glide glide;
    private final Activity activity;

    public RequestManager(Glide glide, Activity activity) {
        this.glide = glide;
        this.activity = activity;
    }

    public RequestBuilder<File> asFile() {
        return new RequestBuilder<>(glide, activity, File.class);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(glide, activity, Drawable.class).load(model);
    }
}
