// Replacement for the Play services tasks listener, which is not served: called with a task's error.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
