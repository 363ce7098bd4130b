/*
 * Extensions that load a drawable resource through Glide and set it as a compound drawable of an
 * AppCompatTextView, either on the left or on top. The drawable uses its intrinsic bounds, and the
 * other three slots are cleared.
 */
package app.feedback

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun AppCompatTextView.loadLeftIcon(context: Context, @DrawableRes icon: Int) {
    // Glide.with(context) ties the request to that context's lifecycle. The drawable is set later,
    // in onResourceReady, not during this call.
    Glide.with(context).load(icon).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Only the left slot is filled. Any top, right or bottom drawable already on the view
            // is removed.
            setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
        }

        // The drawable already set stays on the view when Glide clears the request.
        override fun onLoadCleared(placeholder: Drawable?) {
            // no-op
        }
    })
}

fun AppCompatTextView.loadTopIcon(context: Context, @DrawableRes icon: Int) {
    Glide.with(context).load(icon).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Only the top slot is filled, so any left icon set by loadLeftIcon is removed.
            setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // no-op
        }
    })
}
