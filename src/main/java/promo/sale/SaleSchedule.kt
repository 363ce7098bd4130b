/*
 * Decides which promotional sale, if any, is running now. Each fixed seasonal sale carries one or
 * more time windows in epoch milliseconds, plus its screen styling. findActiveStage scans the
 * sales in list order, and each sale's windows in order, and returns the first sale and window
 * that contain the current time. Only if none matches does it build a limited-time offer whose
 * single window starts at a time read from PurchasePrefs. Nothing is cached, so every call reads
 * the clock again and rebuilds the offer.
 */
package promo.sale

import android.content.Context
import android.graphics.Color
import prefs.PurchasePrefs
import promo.R
import util.DateUtils

object SaleSchedule {

    /**
     * List order is the priority order. In each sale the first window ends on the day the second
     * one starts, for example 25 November for Black Friday. If those two bounds overlap, the
     * earlier window wins because the scan stops at the first match.
     */
    private val schedules = listOf(
        SaleStage(
            "Black Friday",
            listOf(
                Pair(
                    DateUtils.startOf(2024, 11, 18),
                    DateUtils.endOf(2024, 11, 25),
                ),
                Pair(
                    DateUtils.startOf(2024, 11, 25),
                    DateUtils.endOf(2024, 12, 3),
                ),
            ),
            R.drawable.bg_sale_black_friday,
            R.drawable.img_off_black_friday,
            R.drawable.bg_button_buy,
            R.drawable.ic_close_sale,
            R.drawable.bg_timer_digit,
            Color.WHITE,
            Color.parseColor("#CDCED4"),
            Pair(314, 552),
            .14f,
            R.raw.gift_box,
        ),
        SaleStage(
            "Christmas Sale",
            listOf(
                Pair(
                    DateUtils.startOf(2024, 12, 8),
                    DateUtils.endOf(2024, 12, 15),
                ),
                Pair(
                    DateUtils.startOf(2024, 12, 15),
                    DateUtils.endOf(2024, 12, 25),
                ),
            ),
            R.drawable.bg_sale_christmas,
            R.drawable.img_off_sale,
            R.drawable.bg_button_buy,
            R.drawable.ic_close_sale,
            R.drawable.bg_timer_digit,
            Color.WHITE,
            Color.parseColor("#D7D7D7"),
            Pair(322, 552),
            .22f,
            R.raw.gift_box_christmas,
        ),
        SaleStage(
            "New Year Sale",
            listOf(
                Pair(
                    DateUtils.startOf(2024, 12, 26),
                    DateUtils.endOf(2024, 12, 28),
                ),
                Pair(
                    DateUtils.startOf(2024, 12, 28),
                    DateUtils.endOf(2025, 1, 5),
                ),
            ),
            R.drawable.bg_sale_new_year,
            R.drawable.img_off_new_year,
            R.drawable.bg_button_buy_new_year,
            R.drawable.ic_close_sale_new_year,
            R.drawable.bg_timer_digit_new_year,
            Color.parseColor("#CF4031"),
            Color.parseColor("#908989"),
            Pair(314, 552),
            .14f,
            R.raw.gift_box,
        ),
    )

    /**
     * Returns either both a sale and its matching window, or a pair of nulls when nothing is
     * running.
     */
    fun findActiveStage(context: Context): Pair<SaleStage?, Pair<Long, Long>?> {
        val currentDate = System.currentTimeMillis()
        schedules.forEach { saleStage ->
            saleStage.stages.forEach { saleStateTimer ->
                val startTime = saleStateTimer.first
                val endTime = saleStateTimer.second
                // Both bounds are inclusive, so a time equal to endTime still counts as inside the
                // window.
                if (currentDate <= endTime && startTime <= currentDate) {
                    return Pair(saleStage, saleStateTimer)
                }
            }
        }

        // Reached only when no seasonal window matches, so any seasonal sale takes priority over
        // the limited-time offer.
        val limitedTimeOffer = createLimitedTimeOffer(context)
        limitedTimeOffer.stages.forEach { saleStateTimer ->
            val startTime = saleStateTimer.first
            val endTime = saleStateTimer.second
            if (currentDate <= endTime && startTime <= currentDate) {
                return Pair(limitedTimeOffer, saleStateTimer)
            }
        }

        return Pair(null, null)
    }

    private fun createLimitedTimeOffer(context: Context): SaleStage {
        val startTime = PurchasePrefs.getStartTime(context)
        // The window ends 259,200,000 ms after the stored start, which is 3 × 86,400,000 ms. Like
        // the seasonal windows, it is checked inclusively.
        val saleStage = SaleStage(
            "Limited Time Offer",
            // the offer lasts three days
            listOf(Pair(startTime, startTime + 259_200_000L)),
            R.drawable.bg_sale_limited,
            R.drawable.img_off_sale,
            R.drawable.bg_button_buy,
            R.drawable.ic_close_sale,
            R.drawable.bg_timer_digit,
            Color.WHITE,
            Color.parseColor("#CFADFF"),
            Pair(314, 552),
            .14f,
            R.raw.gift_box,
        )
        return saleStage
    }

    fun isSaleActive(context: Context): Boolean {
        val activePair = findActiveStage(context)
        // findActiveStage fills both values or neither, so this is true exactly when some window
        // contains the current time.
        return activePair.first != null && activePair.second != null
    }

}
