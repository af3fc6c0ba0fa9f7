package unnamed;

/**
 * Stand-in for the compiler's string-concatenation helper: d joins its three parts.
 */
public final class xr {
    public static String d(String start, int number, String end) {
        return start + number + end;
    }
}
