/*
 * Reads and writes files inside the app's private files folder through one shared instance built
 * from the application context. Callers name places either as File objects or as paths relative to
 * that root. copyAssets mirrors a bundled asset tree into the root, and the save methods write
 * bitmaps as PNG and JSON as UTF-8 text.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's private storage (getFilesDir()): bundled templates under template/, saved designs
 * under designFile/. Paths given as strings are relative to that root; "exists" means a file or a
 * folder.
 */
public class FileStore {
    public static FileStore instance;
    private final Context context;

    private FileStore(Context context) {
        // Keeping the application context means the singleton does not hold on to an activity a
        // caller passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads calling at once build only one instance; later calls ignore
     * their context argument.
     */
    public static synchronized FileStore getInstance(Context context) {
        if (instance == null) {
            instance = new FileStore(context);
        }
        return instance;
    }

    public File getRootDir() {
        return context.getFilesDir();
    }

    public boolean exists(String relativePath) {
        return new File(getRootDir(), relativePath).exists();
    }

    /** The folder relativePath under parent, created with its parents when missing. */
    public File createDirectory(File parent, String relativePath) {
        File dir = new File(parent, relativePath);
        dir.mkdirs();
        return dir;
    }

    public File getFile(String name, File dir) {
        return new File(dir, name);
    }

    /** Deletes a file, or a folder with everything in it. */
    public boolean delete(File file) {
        // listFiles gives null for a plain file, which ends the recursion. Children go first
        // because File.delete only removes an empty folder. Only the top result is returned, so a
        // child that fails to go makes the folder's delete return false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public boolean deleteFile(String relativePath) {
        return delete(new File(getRootDir(), relativePath));
    }

    /** The children of dir sorted by name; empty when dir is missing. */
    public List<File> listFiles(File dir) {
        File[] files = dir.listFiles();
        List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        // String.compareTo is case-sensitive, so "B.png" sorts before "a.png".
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    public List<File> listFiles(String relativePath) {
        return listFiles(new File(getRootDir(), relativePath));
    }

    /** Copies the asset folder assetDir, with its subfolders, to the same path under the root. */
    public void copyAssets(String assetDir) {
        try {
            copyAsset(context.getAssets(), assetDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void copyAsset(AssetManager assets, String path) throws IOException {
        // AssetManager.list gives a folder's children and an empty array for a file. A non-empty
        // result means recurse; anything else is opened as a file.
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            new File(getRootDir(), path).mkdirs();
            for (String child : children) {
                copyAsset(assets, path + "/" + child);
            }
            return;
        }
        File target = new File(getRootDir(), path);
        // Parent folders are made first, because FileOutputStream does not create them.
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public File saveBitmap(File dir, String name, Bitmap bitmap) throws IOException {
        File file = new File(dir, name);
        writeBitmap(file, bitmap);
        return file;
    }

    public void writeBitmap(File file, Bitmap bitmap) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Saves the drawable as PNG at its own size, without the colour filter it may carry. */
    public File saveDrawable(File dir, String name, Drawable drawable) throws IOException {
        // Drawables without an intrinsic size, such as a plain colour, report -1, which the max
        // turns into a 1 x 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing a mutated copy lets the colour filter be cleared without touching the drawable
        // the caller still shows. Without constant state the original itself is drawn, so its
        // filter is put back afterwards.
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        ColorFilter filter = copy.getColorFilter();
        copy.setColorFilter(null);
        copy.setBounds(0, 0, width, height);
        copy.draw(new Canvas(bitmap));
        if (copy == drawable) {
            copy.setColorFilter(filter);
        }
        return saveBitmap(dir, name, bitmap);
    }

    public File saveJson(JSONObject json, String name, File dir) throws IOException {
        File file = new File(dir, name);
        // FileOutputStream replaces any existing file of that name.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
