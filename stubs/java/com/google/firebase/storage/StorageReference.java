package com.google.firebase.storage;

import java.io.File;

import stubs.ImageServer;

/**
 * Stand-in for a storage reference: a path below the root; child(path) is a child. The path
 * thought_image/imageN.jpg stands for the file imageN.jpg of the image server's folder.
 */
public final class StorageReference {
    public final String path;

    public StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String child) {
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public File file() {
        return new File(ImageServer.folder(), new File(path).getName());
    }
}
