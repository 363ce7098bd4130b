/*
 * Builds and starts the outside intents used by the feedback flow. One is a mailto chooser with a
 * prefilled body, plus a subject when the app label can be read. The other opens the app's store
 * listing and falls back to a web store URL when nothing handles the market link.
 */
package app.feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

internal object AppIntents {

    fun sendFeedbackEmail(context: Context) {
        val email = context.getString(R.string.feedback_email)
        val body = context.getString(R.string.feedback_body)

        // The body is URL-encoded so that spaces, ampersands or newlines in the resource text
        // can't break the mailto query. For example, "a b&c" becomes "a%20b%26c".
        var mailTo = "mailto:$email?body=" + Uri.encode(body)

        var appName = ""
        // If reading the label fails, appName stays empty. That only drops the subject parameter
        // below and does not stop the email from being sent.
        try {
            val pm = context.packageManager
            appName = context.applicationInfo.loadLabel(pm).toString()
        } catch (e: Exception) {
        }

        if (!TextUtils.isEmpty(appName)) {
            val subject = Uri.encode(appName)
            mailTo += "&subject=$subject"
        }

        // ACTION_SENDTO with a mailto data URI limits the matching activities to those that handle
        // mailto links.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(mailTo)
        }

        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_chooser_title)))
    }

    fun openStoreListing(context: Context, appId: String) {
        // An empty id returns before any intent is built, so no store page opens.
        if (appId.isEmpty()) return
        val marketUri = Uri.parse("market://details?id=$appId")
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri).apply {
            // Open the store listing in its own task, outside this app's back stack
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }

        // If no activity handles the market scheme, the ActivityNotFoundException is caught and
        // the same id is opened as an http store URL. That second start has none of the flags
        // above, and any exception it throws goes to the caller.
        try {
            context.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            val playUri = Uri.parse("http://play.google.com/store/apps/details?id=$appId")
            context.startActivity(Intent(Intent.ACTION_VIEW, playUri))
        }
    }

}
