package com.bumptech.glide.load.model;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Glide's model loader factory: opens the bytes of a model.
 */
public interface ModelLoaderFactory {
    InputStream open(Object model) throws IOException;
}
