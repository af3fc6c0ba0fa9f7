package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import stubs.ImageServer;

/**
 * Stand-in for the storage SDK's download-URL lookup: completes the task source with the
 * reference's download URL, or fails it when no file stands behind the reference.
 */
public final class ix implements Runnable {
    private final vt0 reference;
    private final qw0<Uri> source;

    public ix(vt0 reference, qw0<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        File file = reference.file();
        if (file.isFile()) {
            source.setResult(Uri.parse(ImageServer.URL_BASE + file.getName()));
        } else {
            source.setException(new FileNotFoundException(reference.path));
        }
    }
}
