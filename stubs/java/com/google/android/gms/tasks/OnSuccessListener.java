package com.google.android.gms.tasks;

/**
 * Stand-in for the storage task's success listener: onSuccess receives the result.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
