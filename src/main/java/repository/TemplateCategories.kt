package repository

import com.solvenor.postermaker.model.template.AssetTemplate
import com.solvenor.postermaker.model.template.AssetTemplateCategory
import com.solvenor.postermaker.model.template.CloudBanner
import com.solvenor.postermaker.model.template.CloudTemplate
import com.solvenor.postermaker.model.template.CloudTemplateCategory
import com.solvenor.postermaker.model.template.GSONCategory
import com.solvenor.postermaker.model.template.Template
import com.solvenor.postermaker.model.template.TemplateCategory

/**
 * The template categories the gallery loaded (bundled first, then cloud by position), and how a
 * category's entries become templates.
 */
object TemplateCategories {
    private val categories = mutableListOf<TemplateCategory>()

    fun set(list: List<TemplateCategory>) {
        categories.clear()
        categories.addAll(list)
    }

    fun findByTitle(title: String): TemplateCategory? = categories.firstOrNull { it.title == title }

    /** A cloud category per entry: its title is also its storage folder. */
    fun fromGson(gsonCategories: List<GSONCategory>, banner: Boolean): List<CloudTemplateCategory> =
        gsonCategories.map { gson ->
            CloudTemplateCategory(gson.title, gson.title, gson.position, banner).apply {
                templates = gson.templates.orEmpty()
            }
        }

    /** Bundled entries are template folders; cloud entries are template names. */
    @JvmStatic
    fun templatesOf(category: TemplateCategory): List<Template> =
        category.templates.mapIndexed { index, entry ->
            when (category) {
                is CloudTemplateCategory ->
                    if (category.banner) CloudBanner(category, entry) else CloudTemplate(category, entry)
                else -> AssetTemplate(entry)
            }.apply { position = index }
        }
}
