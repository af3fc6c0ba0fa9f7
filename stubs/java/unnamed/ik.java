package unnamed;

/**
 * Stand-in for Glide's decode format.
 */
public enum ik {
    PREFER_ARGB_8888
}
