package unnamed;

/**
 * Stand-in for the storage service (no server here): a() is the instance and c() its root
 * reference. The stored files are those of the image server stand-in's folder.
 */
public final class xt {
    private static final xt instance = new xt();

    public static xt a() {
        return instance;
    }

    public vt0 c() {
        return new vt0("");
    }
}
