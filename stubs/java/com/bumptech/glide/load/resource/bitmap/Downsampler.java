package com.bumptech.glide.load.resource.bitmap;

/**
 * Stand-in for Glide's Downsampler options: DECODE_FORMAT is the decode-format option.
 */
public final class Downsampler {
    public static final String DECODE_FORMAT = "Downsampler.DecodeFormat";
}
