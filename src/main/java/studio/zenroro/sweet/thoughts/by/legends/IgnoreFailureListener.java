package studio.zenroro.sweet.thoughts.by.legends;

import unnamed.we0;

/**
 * A failure callback that drops the exception with no message.
 */
public final class IgnoreFailureListener implements we0 {
    @Override
    public final void d(Exception exception) {
    }
}
