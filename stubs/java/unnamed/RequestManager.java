package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Stand-in for Glide's request manager: n() starts a request for a File, load(model) one for a
 * Drawable.
 */
public final class RequestManager {
    private final Glide glide;
    private final Activity activity;

    public RequestManager(Glide glide, Activity activity) {
        this.glide = glide;
        this.activity = activity;
    }

    public gm0<File> n() {
        return new gm0<>(glide, activity, File.class);
    }

    public gm0<Drawable> load(Object model) {
        return new gm0<>(glide, activity, Drawable.class).G(model);
    }
}
