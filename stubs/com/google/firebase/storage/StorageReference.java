// Part of the Firebase Storage replacement (see FirebaseStorage): a path to a stored object.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the stored object into destinationFile. */
    public FileDownloadTask getFile(File destinationFile) {
        File folder = new File(System.getProperty(FirebaseStorage.FOLDER_PROPERTY, "storage"));
        return new FileDownloadTask(new File(folder, path), destinationFile);
    }
}
