package com.bumptech.glide.load.resource.gif;

/**
 * Stand-in for Glide's GIF options: DECODE_FORMAT is the decode-format option.
 */
public final class GifOptions {
    public static final String DECODE_FORMAT = "GifOptions.DecodeFormat";
}
