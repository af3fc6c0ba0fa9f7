package com.bumptech.glide;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * Stand-in for Glide's registry: append adds a loader factory for a model class; open reads a
 * model through the first factory for its class, or a URL string from the network.
 */
public final class Registry {
    private final ArrayList<Class<?>> modelClasses = new ArrayList<>();
    private final ArrayList<ModelLoaderFactory> factories = new ArrayList<>();

    public Registry append(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
        modelClasses.add(modelClass);
        factories.add(factory);
        return this;
    }

    public InputStream open(Object model) throws IOException {
        for (int index = 0; index < modelClasses.size(); index++) {
            if (modelClasses.get(index).isInstance(model)) {
                return factories.get(index).open(model);
            }
        }
        if (model instanceof String) {
            return new URL((String) model).openStream();
        }
        throw new IOException("No loader for " + model);
    }
}
