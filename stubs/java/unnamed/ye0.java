package unnamed;

/**
 * Stand-in for the ads SDK's initialization listener: a() reports that start-up is done.
 */
public interface ye0 {
    void a();
}
