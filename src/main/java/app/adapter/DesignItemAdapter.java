/*
 * Binds each DesignItem to an item_design_file row and forwards taps and long presses, with the
 * item, to a listener. The caller's list is kept rather than copied, so removeItem deletes from
 * that same list and animates only the removed row out. The preview bitmap is held in one field
 * and applied whenever a row is bound.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import app.binding.ItemFileBinding;
import com.solvenor.postermaker.model.DesignItem;

import java.util.List;

/**
 * Lists design items by name and by the image at item.uri. Every row shows the same preview
 * bitmap.
 */
public class DesignItemAdapter extends RecyclerView.Adapter<DesignItemAdapter.DesignItemViewHolder> {
    public DesignItemListener listener;
    /**
     * Null until setItems is called; getItemCount reads it, so it must be set before the adapter
     * is attached.
     */
    public List<DesignItem> items;
    public Bitmap previewBitmap = null;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DesignItemViewHolder holder, int position) {
        DesignItem item = items.get(position);
        String name = item.name;
        Glide
                .with(holder.itemView.getContext())
                .load(item.uri)
                .into(holder.binding.image);

        holder.binding.name.setText(name);

        holder.binding.preview.setImageBitmap(previewBitmap);
    }

    @NonNull
    @Override
    public DesignItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_file, parent, false);
        return new DesignItemViewHolder(view);
    }

    public void removeItem(int position) {
        // Out-of-range positions, including -1, are ignored; otherwise the removed row is animated
        // out and later rows shift up by one.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setItems(List<DesignItem> items) {
        this.items = items;
    }

    public void setListener(DesignItemListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on rows bound after this call; no change notice is sent.
     */
    public void setPreviewBitmap(Bitmap bitmap) {
        this.previewBitmap = bitmap;
    }

    public interface DesignItemListener {
        void onItemLongPress(int i, DesignItem designItem);

        void onItemClick(DesignItem designItem);
    }

    public class DesignItemViewHolder extends RecyclerView.ViewHolder {
        public ItemFileBinding binding;

        public DesignItemViewHolder(View v) {
            super(v);
            binding = ItemFileBinding.bind(v);
            v.setOnClickListener(view -> onItemClick(view));
            v.setOnLongClickListener(view -> onLongClick(view));
        }

        private void onItemClick(View v) {
            listener.onItemClick(items.get(this.getAbsoluteAdapterPosition()));
        }

        /**
         * Returning true consumes the long press, so no click is delivered for the same touch.
         */
        private boolean onLongClick(View v) {
            final int position = this.getAbsoluteAdapterPosition();
            listener.onItemLongPress(position, items.get(position));
            return true;
        }
    }
}
