package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the storage SDK's image-loader module: a is the factory that opens the bytes of a
 * storage reference (vt0).
 */
public final class lt {
    public static final class a implements ModelLoaderFactory {
        @Override
        public InputStream open(Object model) throws IOException {
            return new FileInputStream(((vt0) model).file());
        }
    }
}
