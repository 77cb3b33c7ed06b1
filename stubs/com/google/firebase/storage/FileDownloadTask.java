// Part of the Firebase Storage replacement (see FirebaseStorage): copies a stored object into a
// local file and reports the outcome to its listeners on the main thread, as the real service does.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask {

    public static class TaskSnapshot {
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TaskSnapshot snapshot;
    private Exception error;

    FileDownloadTask(File source, File destination) {
        try {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            snapshot = new TaskSnapshot();
        } catch (IOException e) {
            error = e;
        }
    }

    public FileDownloadTask addOnSuccessListener(final OnSuccessListener<? super TaskSnapshot> listener) {
        if (snapshot != null) {
            mainHandler.post(() -> listener.onSuccess(snapshot));
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(final OnFailureListener listener) {
        if (error != null) {
            mainHandler.post(() -> listener.onFailure(error));
        }
        return this;
    }
}
