package core

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R

/** The app resources the billing screens use, under the names those screens read. */
object AppResourceIds {
    object AttrIds {
        val purchaseBanner = R.attr.purchaseBanner
        val purchaseBackground = R.attr.purchaseBackground
        val colorLink = R.attr.colorLink
        val linkColor = R.attr.colorLink
    }

    object StringIds {
        val lb_terms = R.string.lb_terms
        val lb_privacy_policy = R.string.lb_privacy_policy
        val lb_description_privacy_policy = R.string.lb_description_privacy_policy
        val lb_terms_privacy_message = R.string.lb_terms_privacy_message
        val lb_price_with_trial = R.string.lb_price_with_trial
        val lb_description_with_trial = R.string.lb_description_with_trial
        val lb_price_weekly = R.string.lb_price_weekly
        val lb_description_no_trial = R.string.lb_description_no_trial
        val lb_price_info = R.string.lb_price_info
        val lb_start_free_trial = R.string.lb_start_free_trial
        val lb_continue = R.string.lb_continue
        val bl_guide_yearly = R.string.bl_guide_yearly
        val bl_sub2_yearly = R.string.bl_sub2_yearly
        val bl_guide_weekly = R.string.bl_guide_weekly
        val bl_guide_weekly_trial = R.string.bl_guide_weekly_trial
        val bl_label_price_weekly = R.string.bl_label_price_weekly
        val bl_sub2_weekly = R.string.bl_sub2_weekly
        val bl_button_trial = R.string.bl_button_trial
        val bl_button_purchase = R.string.bl_button_purchase
    }
}
