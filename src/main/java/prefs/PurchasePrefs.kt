package prefs

import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock

/** The stored premium flag and the start of the limited-time offer. */
object PurchasePrefs {
    private const val PREFS = "purchase_prefs"
    private const val KEY_PURCHASED = "is_purchased"
    private const val KEY_START_TIME = "offer_start_time"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isPurchased(context: Context): Boolean = prefs(context).getBoolean(KEY_PURCHASED, false)

    @JvmStatic
    fun setPurchased(context: Context, purchased: Boolean) {
        prefs(context).edit().putBoolean(KEY_PURCHASED, purchased).apply()
    }

    /**
     * The first call stores when this app process started (the first launch), so a caller that
     * read the clock just before the call already finds the offer running; later calls return it.
     */
    @JvmStatic
    fun getStartTime(context: Context): Long {
        val prefs = prefs(context)
        if (!prefs.contains(KEY_START_TIME)) {
            val sinceStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime() else 0L
            prefs.edit().putLong(KEY_START_TIME, System.currentTimeMillis() - sinceStart).apply()
        }
        return prefs.getLong(KEY_START_TIME, System.currentTimeMillis())
    }
}
