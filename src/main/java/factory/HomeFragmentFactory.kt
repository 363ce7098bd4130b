package factory

import com.solvenor.postermaker.base.App
import com.solvenor.postermaker.utils.AppPreferences
import home.HomeFragment
import home.MainPagerFragment

/** Picks the home page variant that remote config chose (stored by the splash screen). */
object HomeFragmentFactory {
    fun create(): HomeFragment =
        when (AppPreferences.getInstance(App.getAppContext()).getMainUiVariantKey()) {
            1L -> MainPagerFragment.newInstance()
            else -> app.home.HomeFragment.newInstance()
        }
}
