package com.bumptech.glide.load;

/**
 * Stand-in for Glide's decode format.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888
}
