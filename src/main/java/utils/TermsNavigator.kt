package utils

import android.content.Context
import android.content.Intent
import com.solvenor.postermaker.activity.PrivacyActivity

/** Opens the app's terms and privacy policy: both are in the policy page the app ships. */
object TermsNavigator {
    fun openTerms(context: Context) = openPrivacyPolicy(context)

    fun openPrivacyPolicy(context: Context) {
        context.startActivity(Intent(context, PrivacyActivity::class.java))
    }
}
