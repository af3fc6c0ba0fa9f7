package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

import stubs.ImageServer;

/**
 * Stand-in for the storage SDK's download-URL lookup: completes the task source with the
 * reference's download URL, or fails it when no file stands behind the reference.
 */
public final class GetDownloadUrlTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Uri> source;

    public GetDownloadUrlTask(StorageReference reference, TaskCompletionSource<Uri> source) {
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
