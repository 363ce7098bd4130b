/*
 * Lists template categories, each row holding a horizontal ListTemplateAdapter for that category's
 * templates. On every bind it takes the templates from getListTemplates, the lock state from
 * isLock and download folders from checkTemplateDownloaded, and passes them into the nested
 * adapter. Template clicks, the nested "more" cell and the "See all" label are forwarded to
 * onTemplateClick and onCategoryClick. Both handlers start as no-op objects and can be replaced at
 * any time.
 */
package app.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.TemplateCategoryBinding
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.solvenor.postermaker.model.template.CloudTemplate
import com.solvenor.postermaker.model.template.Template
import com.solvenor.postermaker.model.template.TemplateCategory
import java.io.File

class TemplateCategoryAdapter(
        var data: List<TemplateCategory>,
        val getListTemplates: (TemplateCategory) -> List<Template>,
        val isLock: (TemplateCategory) -> Boolean,
        val checkTemplateDownloaded: (CloudTemplate) -> File?
) : RecyclerView.Adapter<TemplateCategoryAdapter.CategoryViewHolder>() {

    /**
     * The nested adapter reads this property at click time, so a handler assigned after binding is
     * still used.
     */
    var onTemplateClick: (TemplateCategory, Template) -> Unit = NoOpTemplateClickListener

    var onCategoryClick: (TemplateCategory, Boolean, View) -> Unit = NoOpCategoryClickListener

    inner class CategoryViewHolder(val binding: TemplateCategoryBinding) : ViewHolder(binding.root)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val binding = holder.binding

        val title = data[position].title
        // The first character is upper-cased and the rest kept as is, so "sale" shows as "Sale";
        // an empty title makes first() throw NoSuchElementException.
        val tvCategoryText = title.first().uppercaseChar() + title.removeRange(0, 1)
        binding.tvCategory.text = tvCategoryText

        val content = binding.root.context.getString(R.string.see_all)
        val underlineSpannableString = SpannableString(content)
        // The underline span runs from 0 to the string's length, covering the whole "see all"
        // text.
        underlineSpannableString.setSpan(UnderlineSpan(), 0, underlineSpannableString.length, 0)

        binding.tvSeeAll.text = underlineSpannableString

        // A new layout manager and a new nested adapter are created on every bind, so nothing from
        // a recycled row's previous category carries over.
        binding.recyclerView.layoutManager = LinearLayoutManager(holder.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = ListTemplateAdapter(
                data = getListTemplates(data[position]),
                checkTemplateDownloaded = { checkTemplateDownloaded(it) },
                onTemplateClick = { onTemplateClick(data[position], it) },
                onMoreClick = { onCategoryClick(data[position], isLock(data[position]), binding.tvCategory) }
        )
        // Setting locked before attaching the adapter means the range-change notice has no
        // observers yet, and the first bind already sees the flag.
        adapter.locked = isLock(data[position])
        binding.recyclerView.adapter = adapter

        // "See all" and the nested "more" cell send the same arguments, including the title view
        // and the lock state read at click time.
        binding.tvSeeAll.setOnClickListener {
            onCategoryClick(data[position], isLock(data[position]), binding.tvCategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(TemplateCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
