/*
 * Default category click handler that takes the category, lock flag and title view and does
 * nothing.
 */
package app.adapter

import android.view.View
import com.solvenor.postermaker.model.template.TemplateCategory

object NoOpCategoryClickListener : (TemplateCategory, Boolean, View) -> Unit {
    override fun invoke(category: TemplateCategory, locked: Boolean, titleView: View) {
    }
}
