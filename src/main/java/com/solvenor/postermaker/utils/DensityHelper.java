package com.solvenor.postermaker.utils;

import android.content.Context;

/**
 * Helper class for converting measurements from Dp to Px
 * based on the device's current display density.
 *
 * Provides a singleton instance for reuse.
 */

public class DensityHelper {

    public static DensityHelper instance;
    public Context context;

    public DensityHelper(Context context) {
        // Keeps the application context so the static instance never holds an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a singleton instance of DensityHelper.
     *
     * @param context The current context.
     * @return An instance of DensityHelper.
     */
    public static DensityHelper getInstance(Context context) {
        // Only the first call's context is used.
        if (instance == null) {
            instance = new DensityHelper(context);
        }
        return instance;
    }

    /**
     * Converts a value in Dp (density-independent pixels) to Px.
     *
     * @param dpValue The value in Dp.
     * @return The converted value in Px.
     */
    public int dpToPx(int dpValue) {
        // Truncates toward zero: 3 dp at density 1.5 is 4.5, returned as 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density);
    }

}
