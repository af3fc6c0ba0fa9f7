package com.google.android.gms.tasks;

/**
 * Stand-in for the storage task's failure listener: onFailure receives the exception.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
