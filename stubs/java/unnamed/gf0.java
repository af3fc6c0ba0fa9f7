package unnamed;

/**
 * Stand-in for the storage task's success listener: c receives the result.
 */
public interface gf0 {
    void c(Object result);
}
