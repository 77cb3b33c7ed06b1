// Small working replacement for Firebase Storage, which is not served: gs://<bucket>/<path> is
// served from the folder named by the system property firebase.storage.dir (default "storage").
package com.google.firebase.storage;

public class FirebaseStorage {

    static final String FOLDER_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** Takes a gs://bucket/path address; the bucket is dropped, the path is kept. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String path = fullUrl.replaceFirst("^gs://[^/]*/?", "");
        return new StorageReference(path.replaceAll("/+$", ""));
    }
}
