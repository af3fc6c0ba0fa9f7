package unnamed;

import java.io.File;

import stubs.ImageServer;

/**
 * Stand-in for a storage reference: a path below the root; b(path) is a child. The path
 * thought_image/imageN.jpg stands for the file imageN.jpg of the image server's folder.
 */
public final class vt0 {
    public final String path;

    public vt0(String path) {
        this.path = path;
    }

    public vt0 b(String child) {
        return new vt0(path.isEmpty() ? child : path + "/" + child);
    }

    public File file() {
        return new File(ImageServer.folder(), new File(path).getName());
    }
}
