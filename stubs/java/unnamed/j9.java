package unnamed;

import java.util.HashMap;

/**
 * Stand-in for Glide's request options: r sets an option, m locks them (nothing to do here).
 */
public class j9 {
    public final HashMap<Object, Object> options = new HashMap<>();

    public j9 r(Object option, Object value) {
        options.put(option, value);
        return this;
    }

    public j9 m() {
        return this;
    }
}
