package com.bumptech.glide.request;

/**
 * Stand-in for Glide's RequestOptions.
 */
public class RequestOptions extends BaseRequestOptions {
}
