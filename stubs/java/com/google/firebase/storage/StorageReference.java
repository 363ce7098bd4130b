package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import stubs.LocalRemote;

/**
 * Stand-in for a Storage path: reads the file at the same path under storage/ in the local remote
 * folder, on a background thread. Missing folder or file fails the task as real Storage does.
 */
public class StorageReference {
    private static final Executor IO = Executors.newCachedThreadPool();
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        return Tasks.call(IO, () -> {
            File source = source();
            File parent = destination.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask.TaskSnapshot();
        });
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return Tasks.call(IO, () -> {
            File source = source();
            if (source.length() > maxDownloadSizeBytes) {
                throw new IOException("Object is larger than " + maxDownloadSizeBytes + " bytes");
            }
            return Files.readAllBytes(source.toPath());
        });
    }

    private File source() throws FileNotFoundException {
        File root = LocalRemote.root();
        if (root == null) {
            throw new FileNotFoundException("Storage is offline");
        }
        File file = new File(new File(root, "storage"), path);
        if (!file.isFile()) {
            throw new FileNotFoundException("Object does not exist at location " + getPath());
        }
        return file;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
