package utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import java.util.Locale

/** Builds the paywall texts: the terms sentence with its two links, and the plan price labels. */
object LinkSpanFactory {

    /** Makes termsText and privacyText inside text clickable, in the given colour. */
    fun createClickableText(
        text: String,
        termsText: String,
        privacyText: String,
        color: Int,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit
    ): CharSequence {
        val spannable = SpannableString(text)
        link(spannable, termsText, color, onTerms)
        link(spannable, privacyText, color, onPrivacy)
        return spannable
    }

    fun createTermsText(
        text: String,
        termsText: String,
        privacyText: String,
        color: Int,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit
    ): CharSequence = createClickableText(text, termsText, privacyText, color, onTerms, onPrivacy)

    private fun link(spannable: SpannableString, part: String, color: Int, onClick: () -> Unit) {
        val start = spannable.indexOf(part)
        if (part.isEmpty() || start < 0) return
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The yearly price with what it comes to per week, e.g. "$39.99/year ($0.77/week)". */
    fun formatYearlyPrice(context: Context, price: String, priceDetails: Pair<Long, String>): CharSequence {
        val weekly = priceDetails.first / 1_000_000.0 / 52
        val perWeek = try {
            java.text.NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                currency = java.util.Currency.getInstance(priceDetails.second)
            }.format(weekly)
        } catch (e: IllegalArgumentException) {
            String.format(Locale.US, "%.2f %s", weekly, priceDetails.second)
        }
        return "$price/year ($perWeek/week)"
    }

    /** The weekly price after its free days. */
    fun formatTrialPrice(context: Context, price: String, days: Int): CharSequence =
        context.getString(R.string.lb_price_with_trial, price, days)
}
