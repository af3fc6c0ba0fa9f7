package studio.zenroro.sweet.thoughts.by.legends;

import unnamed.we0;

/**
 * Failure callback for the HD URL lookup; exceptions are dropped with no message.
 */
public final class IgnoreFailureListener implements we0 {
    @Override
    public final void d(Exception exception) {
    }
}
