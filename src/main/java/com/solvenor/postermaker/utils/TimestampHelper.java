package com.solvenor.postermaker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A utility class to handle timestamp-related operations, such as formatting the current date and time.
 */
public class TimestampHelper {

    public static final TimestampHelper INSTANCE = new TimestampHelper();

    /**
     * Returns the singleton instance of TimestampHelper.
     *
     * @return The singleton instance.
     */
    @SuppressWarnings("unused")
    public static TimestampHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Formats the current timestamp into a human-readable string.
     *
     * @return The formatted timestamp as a string.
     */
    public String formatCurrentTimestamp() {
        // Uses the default locale, so the weekday abbreviation follows the device language. The
        // day is not zero-padded while the month is, and the result has no spaces or colons.
        Date today = new Date();
        // Format the date as 'EEE_d_MM_yyyy_HH_mm_ss'.
        SimpleDateFormat format = new SimpleDateFormat("EEE_d_MM_yyyy_HH_mm_ss");
        return format.format(today);
    }
}
