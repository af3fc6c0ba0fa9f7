package unnamed;

import android.app.Activity;

import com.bumptech.glide.Glide;

/**
 * Stand-in for Glide's request manager retriever: c(activity) gives the activity's manager.
 */
public final class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager c(Activity activity) {
        return new RequestManager(glide, activity);
    }
}
