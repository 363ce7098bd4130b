package com.solvenor.postermaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A utility class for managing shared preferences in an application.
 * Provides methods to store, retrieve, and manage preferences in a type-safe manner.
 */
public class PreferenceStore {
    public static PreferenceStore instance;

    // The shared preferences file name
    public static final String PREFS_NAME = "postermaker";

    // The shared preferences instance
    public SharedPreferences preferences;

    /**
     * Returns a singleton instance of PreferenceStore.
     *
     * @param context The application context.
     * @return A singleton instance of PreferenceStore.
     */
    public static PreferenceStore getInstance(Context context) {
        // Only the first call's context matters; the store always wraps the same private file.
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /**
     * Constructor to initialize shared preferences.
     *
     * @param context The application context.
     */
    public PreferenceStore(Context context) {
        // Uses the application context, and one file named PREFS_NAME backs every key.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Clears all data stored in the shared preferences.
     */
    @SuppressWarnings("unused")
    public void clear() {
        // The else branches run only if the public preferences field has been set to null after
        // construction.
        if (preferences != null) {
            // apply updates the in-memory values at once and writes to disk later.
            preferences.edit().clear().apply();
        } else {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
    }

    /**
     * Removes a specific key-value pair from shared preferences.
     *
     * @param key The key of the value to be removed.
     */
    public void remove(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        } else {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
    }

    /**
     * Checks if a specific key exists in the shared preferences.
     *
     * @param key The key to be checked.
     * @return True if the key exists, false otherwise.
     */
    public boolean contains(String key) {
        if (preferences != null) {
            return preferences.contains(key);
        } else {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
    }

    /**
     * Retrieves a value associated with a key from shared preferences.
     *
     * @param key The key for the desired value.
     * @param clazz The class type of the value to retrieve.
     * @param <T> The generic type of the value.
     * @return The stored value or the type's default if not found, or null for an unsupported type.
     */
    public <T> T get(String key, Class<T> clazz) {
        if (preferences != null) {
            if (clazz == String.class) {
                // Defaults for a missing key: empty String, false, 0f, 0 and 0L. Any other class
                // returns null. Reading a key stored under a different type throws
                // ClassCastException.
                return clazz.cast(preferences.getString(key, ""));
            } else if (clazz == Boolean.class) {
                return clazz.cast(preferences.getBoolean(key, false));
            } else if (clazz == Float.class) {
                return clazz.cast(preferences.getFloat(key, 0f));
            } else if (clazz == Integer.class) {
                return clazz.cast(preferences.getInt(key, 0));
            } else if (clazz == Long.class) {
                // The int literal widens to a long default of 0.
                return clazz.cast(preferences.getLong(key, 0));
            } else {
                return null;
            }
        } else {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
    }

    /**
     * Stores a value in shared preferences.
     *
     * @param key The key to associate with the value.
     * @param value The value to be stored.
     * @param <T> The generic type of the value.
     */
    public <T> void put(String key, T value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // A null value, or any type outside these five, writes nothing, but apply still runs.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            editor.apply();
        } else {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
    }
}
