/*
 * Default template click handler that takes a category and template and ignores both.
 */
package app.adapter

import com.solvenor.postermaker.model.template.Template
import com.solvenor.postermaker.model.template.TemplateCategory

object NoOpTemplateClickListener : (TemplateCategory, Template) -> Unit {
    override fun invoke(category: TemplateCategory, template: Template) {
    }
}
