// Stand-in for a Firebase Storage reference: a path among the labeling-server stand-in's files
// (see FirebaseStorage.java).
package com.google.firebase.storage;

import android.net.Uri;

import app.data.remote.api.ServerUrl;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Fetches the file over HTTP on a background thread into the file the URI names. */
    public FileDownloadTask getFile(Uri destinationUri) {
        FileDownloadTask task = new FileDownloadTask();
        new Thread(() -> {
            try {
                URL url = new URL(new URL(ServerUrl.get(null)), "files/" + path);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND);
                }
                try (InputStream in = connection.getInputStream()) {
                    long bytes = Files.copy(in, new File(destinationUri.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    task.source.setResult(task.new TaskSnapshot(bytes));
                }
            } catch (StorageException e) {
                task.source.setException(e);
            } catch (Exception e) {
                task.source.setException(new StorageException(StorageException.ERROR_UNKNOWN));
            }
        }).start();
        return task;
    }
}
