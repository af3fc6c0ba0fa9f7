/*
 * Unlike Glide, this stub keeps no cache: each load reopens the model, a File request copies it to
 * a new temp file in the cache directory, and a failed load is only printed, never reported to the
 * target.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageTaskScheduler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for Glide's request builder: load sets the model, apply applies options, into(target,
 * options) loads in the background (through the registry) and hands the File or Drawable to the
 * target on the main thread; into(view) shows a Drawable in an ImageView.
 */
public class RequestBuilder<T> extends BaseRequestOptions {
    private final Glide glide;
    private final Activity activity;
    private final Class<T> resourceClass;
    private Object model;

    public RequestBuilder(Glide glide, Activity activity, Class<T> resourceClass) {
        this.glide = glide;
        this.activity = activity;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(BaseRequestOptions requestOptions) {
        options.putAll(requestOptions.options);
        return this;
    }

    public void into(final CustomTarget<T> target, BaseRequestOptions requestOptions) {
        apply(requestOptions);
        StorageTaskScheduler.COMMAND_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream input = glide.registry.open(model)) {
                    final T resource = resourceClass.cast(decode(input));
                    TaskExecutors.MAIN_THREAD.execute(new Runnable() {
                        @Override
                        public void run() {
                            target.onResourceReady(resource);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void into(final ImageView view) {
        into(new CustomTarget<T>() {
            @Override
            public void onResourceReady(T resource) {
                view.setImageDrawable((Drawable) resource);
            }
        }, this);
    }

    private Object decode(InputStream input) throws IOException {
        if (resourceClass == File.class) {
            File file = File.createTempFile("glide", ".jpg", activity.getCacheDir());
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        }
        return new BitmapDrawable(activity.getResources(), BitmapFactory.decodeStream(input));
    }
}
