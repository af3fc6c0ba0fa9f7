/*
 * Shares a downloaded image file: onResourceReady inserts a new JPEG row into the MediaStore
 * images collection, copies the file's bytes into it unchanged and starts a chooser for an
 * ACTION_SEND intent whose EXTRA_STREAM is that row's URI. The activity's progressDialog is
 * cancelled afterwards, whether or not the share started.
 */
package studio.zenroro.sweet.thoughts.by.legends;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Receives the HD image file downloaded by PagerImageActivity.downloadHdAndShare and shares it as
 * ShareImageTask does: a new MediaStore image offered as EXTRA_STREAM through a chooser.
 */
public final class HdImageShareTarget extends CustomTarget<File> {
    /**
     * Supplies the content resolver, the context for the error toast and the progress dialog to
     * cancel.
     */
    public final PagerImageActivity activity;

    public HdImageShareTarget(PagerImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(File resource) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, "Thought by Legend");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Any exception from the insert, from opening the stream or from the copy skips the
        // chooser and shows the error toast instead; a row that was already inserted is not
        // removed.
        try {
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outstream = activity.getContentResolver().openOutputStream(uri)) {
                Files.copy(resource.toPath(), outstream);
            }

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Share error! Please connect internet", Toast.LENGTH_SHORT).show();
        }
        // This sits outside the try, so the dialog closes after success and after failure alike.
        activity.progressDialog.cancel();
    }
}
