package com.firebase.ui.storage.images;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.firebase.storage.StorageReference;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the storage SDK's image-loader module: Factory opens the bytes of a storage
 * reference.
 */
public final class FirebaseImageLoader {
    public static final class Factory implements ModelLoaderFactory {
        @Override
        public InputStream open(Object model) throws IOException {
            return new FileInputStream(((StorageReference) model).file());
        }
    }
}
