package unnamed;

/**
 * Stand-in for the ads SDK's banner listener: d() reports a loaded ad.
 */
public abstract class AdListener {
    public void d() {
    }
}
