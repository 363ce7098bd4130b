package ads

import android.content.Context
import android.util.Log

/** Plain stand-in for the ad SDK start-up: nothing to start, so it only logs. */
object AdsInitializer {
    fun initialize(
        context: Context,
        testMode: Boolean,
        preloadInterstitial: Boolean,
        preloadLanguageNative: Boolean,
        onEvent: (String, Any?) -> Unit
    ) {
        Log.d("AdsInitializer", "ads not started (stand-in)")
    }
}
