/*
 * Converts dp to whole pixels by screen density; toInt drops any fraction.
 */
package utils

import android.content.res.Resources
import android.util.TypedValue

object DimenUtils {
    fun dpToPx(dp: Int, resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
