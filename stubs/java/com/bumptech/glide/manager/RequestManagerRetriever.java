package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's request manager retriever: get(activity) gives the activity's manager.
 */
public final class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Activity activity) {
        return new RequestManager(glide, activity);
    }
}
