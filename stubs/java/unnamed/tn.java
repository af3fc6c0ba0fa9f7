package unnamed;

/**
 * Stand-in for Glide's downsampler options: f is the decode-format option.
 */
public final class tn {
    public static final String f = "Downsampler.DecodeFormat";
}
