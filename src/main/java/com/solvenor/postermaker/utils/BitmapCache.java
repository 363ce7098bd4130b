package com.solvenor.postermaker.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The BitmapCache class is a singleton that manages a cache for bitmaps.
 * It allows enabling or disabling the cache, and provides methods to access, clear, or modify the cache.
 */
public class BitmapCache {
    /**
     * Process-wide; every caller of getInstance shares one map.
     */
    public static BitmapCache instance;
    /**
     * Starts disabled. Nothing in this class checks the flag, so callers must test isEnabled
     * before using the map.
     */
    public boolean enabled = false;
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Retrieves the singleton instance of the BitmapCache class.
     *
     * @return The singleton instance of BitmapCache.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * Clears the bitmap cache.
     */
    public void clearCache() {
        // Drops the references only; the bitmaps themselves are not recycled here.
        getCache().clear();
    }

    /**
     * Returns the bitmap cache.
     *
     * @return A HashMap containing the cached bitmaps.
     */
    public HashMap<String, Bitmap> getCache() {
        // Returns the live map, so callers' puts and removes change the cache directly.
        return bitmapCache;
    }

    /**
     * Checks if the cache is enabled.
     *
     * @return True if the cache is enabled, false otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Enables or disables the cache.
     *
     * @param enabled True to enable the cache, false to disable it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
