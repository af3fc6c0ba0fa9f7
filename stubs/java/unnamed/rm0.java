package unnamed;

/**
 * Stand-in for Glide's RequestOptions.
 */
public class rm0 extends j9 {
}
