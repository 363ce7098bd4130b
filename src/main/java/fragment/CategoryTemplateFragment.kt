/*
 * Builds a two-column grid of one category's templates from the arguments that newInstance stores.
 * The category's title is looked up in TemplateCategories, its entries are turned into templates,
 * and the lock flag goes straight to TemplateAdapter. Only the title is stored, so
 * TemplateCategories must already hold a category with that title when the view is created, or the
 * grid stays empty. requireArguments throws if the fragment was made without newInstance.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TemplateAdapter
import com.solvenor.postermaker.model.template.CloudTemplate
import com.solvenor.postermaker.model.template.Template
import com.solvenor.postermaker.model.template.TemplateCategory
import com.solvenor.postermaker.utils.TemplateFileUtils
import java.io.File
import repository.TemplateCategories

/** All templates of one category in a grid; a tap goes to the host's OnTemplateClickListener. */
class CategoryTemplateFragment : Fragment() {

    interface OnTemplateClickListener {
        fun onItemClick(category: TemplateCategory?, template: Template?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A title that matches no loaded category gives null, which leaves the grid empty and
        // later passes a null category to the click listener.
        val category = TemplateCategories.findByTitle(requireArguments().getString(KEY_TITLE, ""))
        val adapter = TemplateAdapter(requireArguments().getBoolean(KEY_LOCK))
        adapter.setTemplates(category?.let { TemplateCategories.templatesOf(it) } ?: emptyList())
        adapter.setListener(object : TemplateAdapter.TemplateActionListener {
            // A tap is dropped silently when the host activity does not implement
            // OnTemplateClickListener.
            override fun onTemplateSelected(template: Template) {
                (activity as? OnTemplateClickListener)?.onItemClick(category, template)
            }

            override fun getCachedFile(cloudTemplate: CloudTemplate): File? =
                TemplateFileUtils.getTemplateFile(requireContext(), cloudTemplate)
        })
        // The RecyclerView itself is the fragment's root; no layout is inflated.
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 2)
            this.adapter = adapter
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_LOCK = "lock"

        fun newInstance(category: TemplateCategory, lock: Boolean): Fragment = CategoryTemplateFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, category.title)
                putBoolean(KEY_LOCK, lock)
            }
        }
    }
}
