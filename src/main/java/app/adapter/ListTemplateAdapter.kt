/*
 * Shows a capped row of template previews for one category, plus a trailing "more" cell. Local
 * asset templates load their preview from the asset folder. For cloud templates,
 * checkTemplateDownloaded picks the source: the downloaded folder if it returns one, otherwise a
 * Firebase Storage reference. The locked flag decides which rows show the buy badge, and setting
 * it rebinds every row. Template clicks report the bound item, and the "more" cell calls
 * onMoreClick with no data.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ItemTemplateSmallBinding
import app.binding.ItemTemplateSmallMoreBinding
import com.bumptech.glide.Glide
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.google.firebase.storage.FirebaseStorage
import com.solvenor.postermaker.model.template.AssetTemplate
import com.solvenor.postermaker.model.template.CloudBanner
import com.solvenor.postermaker.model.template.CloudTemplate
import com.solvenor.postermaker.model.template.Template
import com.solvenor.postermaker.utils.GlideHelper
import java.io.File

class ListTemplateAdapter(
        val data: List<Template>,
        val checkTemplateDownloaded: (CloudTemplate) -> File?,
        val onTemplateClick: (Template) -> Unit,
        val onMoreClick: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    // When locked, items from the fifth one on show the buy badge
    var locked = false
        set(value) {
            // Rebinding the whole range makes onBindViewHolder recompute imgBuy for each visible
            // row.
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_MORE = 1
    }

    override fun getItemCount(): Int {
        // With 25 templates this gives 10 rows, the last being the "more" cell; with 7 templates
        // it gives 7 rows and no "more" cell.
        return if (data.size > 9) 10 else data.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Position 9 exists only when itemCount is 10, so at most nine templates appear as
            // items and data[9] onward is reached only through onMoreClick.
            position == 9 -> TYPE_MORE
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is TemplateViewHolder) {
            holder.binding.apply {
                // Positions 4 and up are the fifth item onward, so with locked true the first four
                // rows never show the badge.
                this.imgBuy.isVisible = locked && position >= 4
                val item = data[position]
                // The row index is written back into the shared model object on every bind.
                item.position = position
                when (item) {
                    is AssetTemplate -> {
                        Glide.with(holder.itemView.context)
                            .load(File("${item.assetPath}/preview.webp"))
                            .into(holder.binding.imageView)
                    }
                    else -> {
                        // Any template that is not an AssetTemplate is treated as a CloudTemplate,
                        // and another subtype would throw ClassCastException here.
                        item as CloudTemplate
                        // Clearing cancels any load still pending from the row this recycled view
                        // showed before, and the cloud icon stays if no local preview file is
                        // found.
                        Glide.with(holder.itemView.context).clear(holder.binding.imageView)
                        holder.binding.imageView.setImageResource(R.drawable.ic_cloud_computing_padding)
                        val templateFolderPath = checkTemplateDownloaded(item)
                        if (templateFolderPath != null) {
                            // The webp preview is tried first, then preview.png; if neither file
                            // exists the placeholder icon remains.
                            val previewImg = File(templateFolderPath, "preview.webp")
                            if (previewImg.exists()) {
                                Glide.with(holder.itemView.context)
                                    .load(previewImg)
                                    .placeholder(R.drawable.ic_cloud_computing_padding)
                                    .error(R.drawable.ic_error_outline_white_36dp)
                                    .into(holder.binding.imageView)
                            } else {
                                val previewImgPng = File(templateFolderPath, "preview.png")
                                if (previewImgPng.exists()) {
                                    Glide.with(holder.itemView.context)
                                        .load(previewImgPng)
                                        .placeholder(R.drawable.ic_cloud_computing_padding)
                                        .error(R.drawable.ic_error_outline_white_36dp)
                                        .into(holder.binding.imageView)
                                }
                            }
                        } else {
                            // Banners and other cloud templates live under different storage
                            // roots.
                            val mStorageRef = when (item) {
                                is CloudBanner -> FirebaseStorage.getInstance().reference.child("banner_maker").child("template")
                                else -> FirebaseStorage.getInstance().reference.child("poster-maker")
                            }

                            // For example, previewPath "a.webp" becomes
                            // banner_maker/template/template/a.webp for a CloudBanner and
                            // poster-maker/templates/a.webp otherwise.
                            val pathReference = when (item) {
                                is CloudBanner -> mStorageRef.child("template/${item.previewPath}")
                                else -> mStorageRef.child("templates/${item.previewPath}")
                            }

                            // The StorageReference itself is passed to load, using the request
                            // manager that GlideHelper returns for this context.
                            GlideHelper.getRequestManagerForContext(holder.itemView.context)
                                    .load(pathReference)
                                    .placeholder(R.drawable.ic_cloud_computing_padding)
                                    .error(R.drawable.ic_error_outline_white_36dp)
                                    .into(holder.binding.imageView)
                        }

                    }
                }
                // The listener is replaced on each bind, so a recycled view always reports the
                // item it currently shows.
                root.setOnClickListener {
                    onTemplateClick(item)
                }
            }

        } else if (holder is MoreViewHolder) {
            holder.binding.apply {
                root.setOnClickListener {
                    onMoreClick()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type from getItemViewType chooses the holder class, which onBindViewHolder then
        // tests with is-checks.
        return if (viewType == TYPE_MORE) {
            MoreViewHolder(
                    ItemTemplateSmallMoreBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        } else {
            TemplateViewHolder(
                    ItemTemplateSmallBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        }
    }

    inner class TemplateViewHolder(val binding: ItemTemplateSmallBinding)
        : ViewHolder(binding.root)

    inner class MoreViewHolder(val binding: ItemTemplateSmallMoreBinding)
        : ViewHolder(binding.root)
}
