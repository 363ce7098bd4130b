package com.solvenor.postermaker.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvenor.postermaker.model.ArtCategory;
import com.solvenor.postermaker.model.Background;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for loading and managing assets such as bitmaps, drawables, and other resources
 * from the application's assets folder.
 */
public class AssetLoader {
    public static final String TAG = "AssetLoader";
    public AssetManager assets;
    public static AssetLoader instance;
    public Context context;

    @SuppressWarnings("unused")
    public static AssetLoader getInstance(Context context) {
        if (instance == null)
            instance = new AssetLoader(context);
        return instance;
    }

    /**
     * Constructor to initialize the AssetLoader with a context.
     *
     * @param context The context of the application.
     */
    public AssetLoader(Context context) {
        // Assets come from the passed context, while the stored field keeps the application
        // context.
        this.assets = context.getAssets();
        this.context = context.getApplicationContext();
    }


    /**
     * Loads a bitmap from the "art" folder in the assets.
     *
     * @param fileName The name of the file to load.
     * @return The decoded Bitmap.
     * @throws IOException If the file cannot be found.
     */
    public Bitmap loadArtBitmap(String fileName) throws IOException {
        // decodeStream returns null for data it cannot decode, so callers must null-check. A
        // missing file throws IOException from open.
        try (InputStream in = assets.open("art/" + fileName)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Loads art categories from the JSON file stored in shared preferences.
     *
     * @param context The context of the application.
     * @return A list of loaded ArtCategory objects.
     */
    public List<ArtCategory> loadArtCategories(Context context) {
        // Returns an empty list when no art JSON has been saved. Malformed JSON throws from Gson
        // instead. Preferences are read through the context argument, not the stored field.
        List<ArtCategory> artCategoryList = new ArrayList<>();
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        String artJson = appPreferences.getArtJson();
        if (!TextUtils.isEmpty(artJson)) {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type so Gson builds ArtCategory
            // objects rather than maps.
            Type listOfArtsCategory = new TypeToken<List<ArtCategory>>() {
            }.getType();
            artCategoryList = gson.fromJson(artJson, listOfArtsCategory);
        }
        return artCategoryList;
    }

    /**
     * Loads a drawable from the "art" folder in the assets.
     *
     * @param fileName The name of the file to load.
     * @return The loaded Drawable.
     * @throws IOException If the file cannot be found.
     */
    public Drawable loadArtDrawable(String fileName) throws IOException {
        // The file name doubles as the drawable's source name; decoding failure yields null, not
        // an exception.
        try (InputStream in = assets.open("art/" + fileName)) {
            return Drawable.createFromStream(in, fileName);
        }
    }

    /**
     * Loads a background bitmap from the assets.
     *
     * @param fileName The name of the file to load.
     * @return The decoded Bitmap.
     * @throws IOException If the file cannot be found.
     */
    public Bitmap loadBackgroundBitmap(String fileName) throws IOException {
        try (InputStream in = assets.open("background/" + fileName)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Lists all background assets.
     *
     * @return A list of Background objects representing the assets.
     * @throws IOException If the assets cannot be accessed.
     */
    public List<Background> listBackgrounds() throws IOException {
        List<Background> backgrounds = new ArrayList<>();
        // The bare file name is passed as both Background arguments. list returns names without
        // the folder, and loadBackgroundBitmap adds the folder back.
        for (String file : assets.list("background")) {
            backgrounds.add(new Background(file, file));
        }
        return backgrounds;
    }

    /**
     * Loads an effect bitmap from the assets.
     *
     * @param fileName The name of the file to load.
     * @return The decoded Bitmap.
     * @throws IOException If the file cannot be found.
     */
    public Bitmap loadEffectBitmap(String fileName) throws IOException {
        try (InputStream in = assets.open("effect/" + fileName)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Lists all effect assets.
     *
     * @return A list of Background objects representing the effects.
     * @throws IOException If the assets cannot be accessed.
     */
    public List<Background> listEffects() throws IOException {
        List<Background> effects = new ArrayList<>();
        // Same naming rule as listBackgrounds; names are relative to "effect/".
        for (String file : assets.list("effect")) {
            effects.add(new Background(file, file));
        }
        return effects;
    }

    /**
     * Lists all font assets.
     *
     * @return An array of font file names.
     */
    public String[] listFonts() {
        String[] strings = null;
        // Returns null, not an empty array, when assets is unset or listing fails, so callers must
        // check.
        if (assets != null) {
            try {
                strings = assets.list("fonts");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "Please init first!");
        }
        return strings;
    }

    /**
     * Reads text content from an asset file.
     *
     * @param filePath The path to the asset file.
     * @return The text content of the file, or null if an error occurs.
     */
    public String readAssetText(String filePath) {
        // Returns null on any IOException, including a missing file. Bytes are decoded as UTF-8
        // regardless of the file's encoding.
        String content = null;
        try {
            InputStream is = assets.open(filePath);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            content = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Loads a texture bitmap from the assets.
     *
     * @param fileName The name of the file to load.
     * @return The decoded Bitmap.
     * @throws IOException If the file cannot be found.
     */
    public Bitmap loadTextureBitmap(String fileName) throws IOException {
        try (InputStream in = assets.open("texture/" + fileName)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Lists all texture assets.
     *
     * @return A list of Background objects representing the textures.
     * @throws IOException If the assets cannot be accessed.
     */
    public List<Background> listTextures() throws IOException {
        List<Background> textures = new ArrayList<>();
        // Same naming rule as listBackgrounds; names are relative to "texture/".
        for (String file : assets.list("texture")) {
            textures.add(new Background(file, file));
        }
        return textures;
    }

    /**
     * Loads a Typeface from the "fonts" folder in the assets.
     *
     * @param fontName The name of the font file to load.
     * @return The loaded Typeface.
     */
    public Typeface loadTypeface(String fontName) {
        // A missing font makes Typeface.createFromAsset throw a RuntimeException rather than
        // IOException.
        return Typeface.createFromAsset(assets, "fonts/" + fontName);
    }

    /**
     * Lists all assets in a specific folder.
     *
     * @param s The folder path.
     * @return An array of file names in the folder.
     * @throws IOException If the assets cannot be accessed.
     */
    public String[] listAssets(String s) throws IOException {
        // The path is relative to the assets root; "fonts" gives the same names as listFonts.
        return assets.list(s);
    }
}
