package app.feedback

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import m8.e_2
import n8.f_2

/**
 * Loads the drawable through Glide and places it left of the text at its intrinsic size. The other
 * three compound drawables are cleared.
 */
fun AppCompatTextView.loadLeftIcon(context: Context, @DrawableRes icon: Int) {
    Glide.with(context).load(icon).into(object : e_2<Drawable>() {
        override fun n(resource: Drawable, transition: f_2<in Drawable>?) {
            setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
        }

        override fun p(placeholder: Drawable?) {
            // no-op
        }
    })
}

/**
 * Same as loadLeftIcon, but the drawable goes above the text.
 */
fun AppCompatTextView.loadTopIcon(context: Context, @DrawableRes icon: Int) {
    Glide.with(context).load(icon).into(object : e_2<Drawable>() {
        override fun n(resource: Drawable, transition: f_2<in Drawable>?) {
            setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
        }

        override fun p(placeholder: Drawable?) {
            // no-op
        }
    })
}
