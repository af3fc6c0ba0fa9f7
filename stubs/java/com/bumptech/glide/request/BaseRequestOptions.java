package com.bumptech.glide.request;

import java.util.HashMap;

/**
 * Stand-in for Glide's request options: set sets an option, lock locks them (nothing to do here).
 */
public class BaseRequestOptions {
    public final HashMap<Object, Object> options = new HashMap<>();

    public BaseRequestOptions set(Object option, Object value) {
        options.put(option, value);
        return this;
    }

    public BaseRequestOptions lock() {
        return this;
    }
}
