/*
 * Shows a grid of background or texture images loaded from the app's assets and reports taps to a
 * listener. While the lock flag is on, rows from index 12 on show a lock icon, and a tap on one of
 * them is reported as a locked click instead of a selection. The tapped item is stored in selected
 * either way, so disableLock or notifySelected can later deliver it once the lock is lifted.
 */
package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.model.Background;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public List<Background> backgrounds = new ArrayList<>();
    /**
     * Decides the view type returned by getItemViewType, which in turn decides the row layout.
     */
    public boolean textureMode;
    public boolean lockEnabled;
    public BackgroundListener listener;
    /**
     * Last tapped item, set on every tap whether locked or not; null until the first tap.
     */
    public Background selected;

    public BackgroundAdapter(boolean textureModel, boolean lockEnabled) {
        this.textureMode = textureModel;
        this.lockEnabled = lockEnabled;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public int getItemViewType(int position) {
        return textureMode ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        // Every row loads its image from the texture folder of the app assets, whatever the mode.
        Glide
                .with(holder.itemView.getContext())
                .load(Uri.parse("file:///android_asset/texture/" + backgrounds.get(position).path))
                .into(holder.image);

        // Items from the thirteenth on are locked while the lock is enabled
        if (lockEnabled) {
            if (position >= 12) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.lockIcon.setVisibility(View.INVISIBLE);
        }

    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates item_texture and view type 1 inflates item_background.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.item_texture : R.layout.item_background, parent, false);
        return new BackgroundViewHolder(view);
    }

    public void notifySelected() {
        listener.onBackgroundSelected(selected);
    }

    public void setListener(BackgroundListener listener) {
        this.listener = listener;
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
        // Rebinds every row so each lock icon matches the new flag.
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; no change notice is sent here.
     */
    public void setBackgrounds(List<Background> backgrounds) {
        this.backgrounds.clear();
        this.backgrounds.addAll(backgrounds);
    }

    /**
     * Example: with the lock on, a tap at index 15 calls onLockedItemClick but still stores that
     * item in selected; this then clears the lock, redraws the rows without icons and reports the
     * item at index 15 as selected.
     */
    public void disableLock() {
        this.lockEnabled = false;
        notifyDataSetChanged();
        listener.onBackgroundSelected(selected);
    }

    public interface BackgroundListener {
        void onLockedItemClick();

        void onBackgroundSelected(Background background);
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView lockIcon;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            lockIcon = itemView.findViewById(R.id.imgLock);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            if (listener == null) return;

            final int position = this.getAbsoluteAdapterPosition();
            selected = backgrounds.get(position);

            // Same threshold as in binding, so the rows that show the lock icon are the ones whose
            // taps are refused.
            if (lockEnabled && position >= 12) {
                listener.onLockedItemClick();
            } else {
                listener.onBackgroundSelected(selected);
            }
        }
    }

}
