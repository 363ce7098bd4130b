/*
 * Shows template previews and reports the tapped template to a listener. Asset templates load
 * their preview from the asset path and always carry the free icon; any other template is cast to
 * CloudTemplate, and its preview comes from a cache folder the listener returns, or else from
 * Firebase Storage. The buy flag marks cloud rows from index 4 on. A tap stores the template in
 * selectedTemplate and reports it; confirmSelection clears the buy tags and reports the stored
 * template again.
 */
package app.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solvenor.postermaker.model.template.AssetTemplate;
import com.solvenor.postermaker.model.template.CloudBanner;
import com.solvenor.postermaker.model.template.CloudTemplate;
import com.solvenor.postermaker.model.template.Template;
import com.solvenor.postermaker.utils.GlideHelper;
import com.solvenor.postermaker.utils.TemplateRepository;

import app.binding.ItemTemplateBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    public static final String TAG = "TemplateAdapter";
    public List<Template> templates = new ArrayList<>();
    public TemplateActionListener listener;
    public boolean showBuyTags;
    public Template selectedTemplate;

    public TemplateAdapter(boolean showBuyTags) {
        this.showBuyTags = showBuyTags;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        Template template = templates.get(position);
        // Records the row index in the template on every bind.
        template.setPosition(position);
        if (template instanceof AssetTemplate) {
            AssetTemplate assetTemplate = (AssetTemplate) template;
            Glide
                    .with(holder.itemView.getContext())
                    .load(assetTemplate.assetPath + "/preview.webp")
                    .into(holder.binding.imageView);
            holder.binding.imgBuy.setImageResource(R.drawable.ic_free);
            holder.binding.imgBuy.setVisibility(View.VISIBLE);
        } else {
            // Cloud templates from the fifth on carry the buy tag
            if (showBuyTags && (position >= 4)) {
                holder.binding.imgBuy.setImageResource(R.drawable.ic_tag_buy);
                holder.binding.imgBuy.setVisibility(View.VISIBLE);
            } else {
                holder.binding.imgBuy.setImageResource(R.drawable.ic_free);
                holder.binding.imgBuy.setVisibility(View.GONE);
            }

            CloudTemplate cloudTemplate = (CloudTemplate) template;

            // Resetting to the cloud icon first keeps a recycled row from showing the previous
            // template's image when nothing else gets loaded, for example when the cache folder
            // has neither preview file.
            holder.binding.imageView.setImageResource(R.drawable.ic_cloud_computing);

            // The listener must be set before any cloud template is bound, since it is called here
            // without a null check; a null result sends the load to Firebase Storage.
            File cachedFolder = listener.getCachedFile(cloudTemplate);
            if (cachedFolder != null) {
                // The cached preview.webp is preferred; preview.png is used only when the webp
                // file does not exist.
                final File previewWebp = new File(cachedFolder, "preview.webp");
                if (previewWebp.exists()) {
                    Glide
                            .with(holder.itemView.getContext())
                            .load(previewWebp)
                            .placeholder(R.drawable.ic_cloud_computing)
                            .error(R.drawable.ic_error_outline_white_36dp)
                            .into(holder.binding.imageView);
                } else {
                    final File file = new File(cachedFolder, "preview.png");
                    if (file.exists()) {
                        Glide
                                .with(holder.itemView.getContext())
                                .load(file)
                                .placeholder(R.drawable.ic_cloud_computing)
                                .error(R.drawable.ic_error_outline_white_36dp)
                                .into(holder.binding.imageView);
                    }
                }

            } else {
                String storagePath;
                StorageReference storageReference;
                // storagePath first names the root folder, then is reused as the child path. For a
                // banner with preview path p this loads banner_maker/template/template/p; for
                // other templates it loads poster-maker/<templates dir>/p, with the directory
                // taken from TemplateRepository.
                if (cloudTemplate instanceof CloudBanner) {
                    storagePath = "banner_maker";
                    storageReference = FirebaseStorage.getInstance().getReference().child(storagePath).child("template");
                    storagePath = "template/" + cloudTemplate.getPreviewPath();
                } else {
                    storagePath = "poster-maker";
                    storageReference = FirebaseStorage.getInstance().getReference().child(storagePath);
                    storagePath = TemplateRepository.getInstance(holder.itemView.getContext()).getTemplatesDir() + "/" + cloudTemplate.getPreviewPath();
                }

                GlideHelper.getRequestManagerForContext(holder.itemView.getContext())
                        .load(storageReference.child(storagePath))
                        .placeholder(R.drawable.ic_cloud_computing)
                        .error(R.drawable.ic_error_outline_white_36dp)
                        .into(holder.binding.imageView);
            }

        }
    }


    /**
     * Null gives false, an Application always gives true, an Activity gives true only while not
     * destroyed, and any other context gives true.
     */
    public final boolean isContextAlive(Context context) {
        if (context == null) return false;
        if (context instanceof Application) return true;

        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed();
        }
        return true;
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template, parent, false);
        return new TemplateViewHolder(view);
    }


    /**
     * Keeps the caller's list by reference and sends no change notice.
     */
    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }

    public void setListener(TemplateActionListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so the buy tags appear or disappear.
     */
    public void setShowBuyTags(boolean showBuyTags) {
        this.showBuyTags = showBuyTags;
        notifyDataSetChanged();
    }

    /**
     * Reports selectedTemplate after clearing the buy tags; it is null if no row has been tapped
     * yet.
     */
    public void confirmSelection() {
        this.showBuyTags = false;
        notifyDataSetChanged();
        listener.onTemplateSelected(selectedTemplate);
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public ItemTemplateBinding binding;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            binding = ItemTemplateBinding.bind(itemView);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            final int position = this.getAbsoluteAdapterPosition();
            // -1 means the holder is no longer bound to an item, so the tap is ignored.
            if (position == -1) return;
            // Every tapped template is stored and reported, tagged or not, so the listener decides
            // what happens with a tagged one.
            selectedTemplate = templates.get(position);
            if (listener != null) {
                listener.onTemplateSelected(selectedTemplate);
            }
        }
    }

    public interface TemplateActionListener {
        void onTemplateSelected(Template template);

        /**
         * Returns the folder holding a cloud template's preview files, or null to make the row
         * load its preview from Firebase Storage.
         */
        File getCachedFile(CloudTemplate cloudTemplate);
    }
}
