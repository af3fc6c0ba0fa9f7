package unnamed;

/**
 * Stand-in for the storage SDK's task source: its task a completes with a result or an exception.
 */
public final class qw0<T> {
    public final t55 a = new t55();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}
