package stubs;

import java.io.File;

/**
 * Stand-in support: the folder on this machine that plays the part of the remote services
 * (Realtime Database, Storage, Play Asset Delivery). Set with the system property
 * stubs.remote.dir or the environment variable STUBS_REMOTE_DIR. Unset means offline.
 */
public final class LocalRemote {
    private LocalRemote() {
    }

    /** The folder, or null when none is set or it does not exist. */
    public static File root() {
        String dir = System.getProperty("stubs.remote.dir");
        if (dir == null || dir.isEmpty()) {
            dir = System.getenv("STUBS_REMOTE_DIR");
        }
        if (dir == null || dir.isEmpty()) {
            return null;
        }
        File root = new File(dir);
        return root.isDirectory() ? root : null;
    }
}
