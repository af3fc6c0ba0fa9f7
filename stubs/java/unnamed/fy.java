package unnamed;

/**
 * Stand-in for Glide's GIF options: a is the decode-format option.
 */
public final class fy {
    public static final String a = "GifOptions.DecodeFormat";
}
