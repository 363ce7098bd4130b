/*
 * Keeps MediaStore image rows in a static list, with their files under the cache directory, so
 * exports and image lists run without a device media table. insert adds a row and picks its file
 * path, and openFile opens that path for the caller to write or read. query lists rows by id or by
 * folder, and delete removes them unless refuseDelete is set. The static state is reset in
 * onCreate, which runs each time a test registers the provider.
 */
package com.solvenor.postermaker.saved;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the device's MediaStore images table, kept in memory with files in the cache. */
public class TestMediaStore extends ContentProvider {
    /**
     * Each row is {id, display name, file path, last folder of the relative path}; the tests read
     * indexes 2 and 3 directly.
     */
    static final List<Object[]> rows = new ArrayList<>();
    /** Set to refuse deletes as a device does without the media permission. */
    static boolean refuseDelete;

    @Override
    public boolean onCreate() {
        rows.clear();
        refuseDelete = false;
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids count from 1 in insert order: the first insert gets id 1 and its URI ends in /1.
        long id = rows.size() + 1;
        String path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // The file itself is not created here; opening it through openFile in a write mode creates
        // it.
        File file = new File(getContext().getCacheDir(), "media/" + path + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        file.getParentFile().mkdirs();
        // new File(path).getName() keeps the last folder of the relative path, e.g.
        // Pictures/Posters gives Posters, which query matches against.
        rows.add(new Object[]{id, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), file.getPath(), new File(path).getName()});
        return ContentUris.withAppendedId(uri, id);
    }

    private Object[] row(Uri uri) {
        long id = ContentUris.parseId(uri);
        for (Object[] row : rows) {
            if ((long) row[0] == id) {
                return row;
            }
        }
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File((String) row(uri)[2]), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
        for (Object[] row : rows) {
            // A URI ending in digits selects the row with that id; any other URI lists rows whose
            // folder equals selectionArgs[0], or all rows when no arguments are given. The
            // projection, selection text and sort order are ignored.
            boolean byId = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
            if (byId ? row == row(uri) : selectionArgs == null || selectionArgs[0].equals(row[3])) {
                cursor.addRow(new Object[]{row[0], row[1], row[2]});
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed without storing anything.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (refuseDelete) {
            throw new SecurityException("No permission to delete " + uri);
        }
        // Removes the row with the URI's id and returns 1, or 0 when none matches; the file stays
        // in the cache.
        return rows.remove(row(uri)) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }
}
