// Stand-in for Firebase Storage (com.google.firebase.storage, not served): downloads the clip files
// that the labeling-server stand-in serves under <server>/files/<path>, the server being the one the
// app's Retrofit base URL names (app.data.remote.api.ServerUrl, system property labeling.server.url).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    private long maxDownloadRetryTimeMillis;

    /** Kept, but the stand-in tries each download once. */
    public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
        this.maxDownloadRetryTimeMillis = maxDownloadRetryTimeMillis;
    }

    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
