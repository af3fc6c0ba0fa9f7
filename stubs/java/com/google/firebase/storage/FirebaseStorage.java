package com.google.firebase.storage;

/**
 * Stand-in for the storage service (no server here): getInstance() is the instance and
 * getReference() its root reference. The stored files are those of the image server
 * stand-in's folder.
 */
public final class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
