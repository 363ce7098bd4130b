package com.solvenor.postermaker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Finds the file behind a Uri. */
public final class UriHelper {
    /** Returned when the Uri has no file path. */
    public static final String NO_PATH = "";

    private UriHelper() {
    }

    /** The file path of a file Uri, or of a MediaStore content Uri (its DATA column); else NO_PATH. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return NO_PATH;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? NO_PATH : uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    return path == null ? NO_PATH : path;
                }
            } catch (RuntimeException e) {
                return NO_PATH;
            }
        }
        return NO_PATH;
    }
}
