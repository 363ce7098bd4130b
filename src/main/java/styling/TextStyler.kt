package styling

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Applies a comparison row's style to its title: the row's icon before the text. */
object TextStyler {
    @JvmStatic
    fun applyStyle(textView: TextView, @DrawableRes style: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(style, 0, 0, 0)
    }
}
