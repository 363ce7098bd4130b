package home

import android.view.View
import base.BaseFragment
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R

/**
 * A main-menu home page. Its variants differ in layout; each knows whether the user is premium
 * (the native ad is hidden then) and the weekly plan's free-trial days.
 */
abstract class HomeFragment : BaseFragment() {
    var premium = false
        private set
    var weeklyTrialDays = 0
        private set

    fun setPremium(premium: Boolean) {
        this.premium = premium
        view?.findViewById<View>(R.id.banner)?.visibility = if (premium) View.GONE else View.VISIBLE
    }

    fun setWeeklyTrialDays(weeklyTrialDays: Int) {
        this.weeklyTrialDays = weeklyTrialDays
    }
}
