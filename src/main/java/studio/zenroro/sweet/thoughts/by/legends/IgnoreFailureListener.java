package studio.zenroro.sweet.thoughts.by.legends;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failure callback that drops the exception with no message.
 */
public final class IgnoreFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
    }
}
