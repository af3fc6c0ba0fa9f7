package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Stand-in for Glide's entry point (no registry here serves Glide): get(context) is the singleton;
 * on first use it hands its registry to each AppGlideModule that the manifest names in a
 * meta-data entry of value "GlideModule". getRequestManagerRetriever() gives the request
 * managers.
 */
public final class Glide {
    private static Glide instance;
    public final Registry registry = new Registry();
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
            instance.registerModules(context.getApplicationContext());
        }
        return instance;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

    private void registerModules(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null) {
                return;
            }
            for (String name : metaData.keySet()) {
                if ("GlideModule".equals(metaData.get(name))) {
                    AppGlideModule module = (AppGlideModule) Class.forName(name).getDeclaredConstructor().newInstance();
                    module.registerComponents(context, this, registry);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Cannot register the app's Glide module", e);
        }
    }
}
