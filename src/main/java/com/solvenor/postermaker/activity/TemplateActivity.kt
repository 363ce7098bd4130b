package com.solvenor.postermaker.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TemplateCategoryAdapter
import app.binding.TemplateGalleryBinding
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.solvenor.postermaker.model.template.CloudTemplateCategory
import com.solvenor.postermaker.model.template.GSONCategory
import com.solvenor.postermaker.model.template.TemplateCategory
import com.solvenor.postermaker.utils.TemplateFileUtils
import com.solvenor.postermaker.utils.TemplateRepository
import repository.TemplateCategories

/**
 * The template gallery: bundled categories, then the cloud and banner categories by position,
 * each with its first templates. A template opens as in ListCategoryTemplateActivity; "see all"
 * opens that screen for the category. Cloud categories are locked while the user is not premium.
 */
class TemplateActivity : ListCategoryTemplateActivity() {
    private val galleryBinding by lazy { TemplateGalleryBinding.inflate(layoutInflater) }
    private val assetCategories = mutableListOf<TemplateCategory>()
    private val cloudCategories = mutableListOf<CloudTemplateCategory>()
    private lateinit var adapter: TemplateCategoryAdapter

    override fun loadCategoryFromIntent() {
        setContentView(galleryBinding.root)
        setSupportActionBar(galleryBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        adapter = TemplateCategoryAdapter(
            emptyList(),
            TemplateCategories::templatesOf,
            { it is CloudTemplateCategory && !hasPurchasedProduct() },
            { TemplateFileUtils.getTemplateFile(this, it) }
        )
        adapter.onTemplateClick = { category, template -> onItemClick(category, template) }
        adapter.onCategoryClick = { category, lock, _ ->
            startActivity(
                Intent(this, ListCategoryTemplateActivity::class.java)
                    .putExtra(TEMPLATE_CATEGORY_TITLE_KEY, category.title)
                    .putExtra(LOCK_KEY, lock)
            )
        }
        galleryBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        galleryBinding.recyclerView.adapter = adapter

        val repository = TemplateRepository.getInstance(applicationContext)
        assetCategories.addAll(repository.loadAssetCategories().filter { it.templates.isNotEmpty() })
        showCategories()
        repository.fetchCloudTemplateTree(object : TemplateRepository.TemplateTreeCallback {
            override fun onSuccess(gsonCategories: List<GSONCategory>) {
                addCloudCategories(TemplateCategories.fromGson(gsonCategories, false))
            }

            override fun onError(s: String) {}
        })
        repository.downloadBannerTemplate(applicationContext) { downloaded ->
            if (downloaded) {
                addCloudCategories(TemplateCategories.fromGson(repository.loadBannerTemplates(applicationContext), true))
            }
        }
    }

    private fun addCloudCategories(categories: List<CloudTemplateCategory>) {
        cloudCategories.addAll(categories.filter { it.templates.isNotEmpty() })
        cloudCategories.sortBy { it.position }
        showCategories()
    }

    private fun showCategories() {
        val all = assetCategories + cloudCategories
        TemplateCategories.set(all)
        adapter.data = all
        adapter.notifyDataSetChanged()
    }
}
