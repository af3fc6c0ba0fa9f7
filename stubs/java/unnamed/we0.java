package unnamed;

/**
 * Stand-in for the storage task's failure listener: d receives the exception.
 */
public interface we0 {
    void d(Exception exception);
}
