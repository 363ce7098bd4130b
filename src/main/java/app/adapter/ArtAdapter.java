/*
 * Shows a gallery of arts. Each cell loads its thumbnail with Glide. A cell shows a download mark
 * while ArtDownloader reports the art is not on the device, and a lock from position FREE_ITEMS on
 * while locked is set. A tap goes to the ArtClickListener: onProClick for a locked cell,
 * onArtClick otherwise. setArts only swaps the list, so the new arts appear after reload is
 * called, while reset clears the lock and redraws in one step.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvenor.postermaker.model.Art;
import com.solvenor.postermaker.utils.ArtDownloader;

import java.util.ArrayList;
import java.util.List;

import app.binding.ArtItemBinding;

/**
 * The arts of one gallery tab: thumbnail, a download mark until the art is on the device, and a
 * lock on items from the thirteenth on while the user is not premium (as for textures).
 */
public class ArtAdapter extends RecyclerView.Adapter<ArtAdapter.ArtViewHolder> {
    /**
     * Positions 0 to 11 stay free, so position 12, the thirteenth art, is the first that can be
     * locked.
     */
    private static final int FREE_ITEMS = 12;

    public interface ArtClickListener {
        void onProClick();

        void onArtClick(Art art);
    }

    private List<Art> arts = new ArrayList<>();
    /**
     * Read on every bind; only reset turns it off.
     */
    private boolean locked;
    private ArtClickListener listener;

    public ArtAdapter(boolean locked) {
        this.locked = locked;
    }

    public void setClickListener(ArtClickListener listener) {
        this.listener = listener;
    }

    public void setArts(List<Art> arts) {
        // Keeps the caller's list object itself and does not notify, so later changes to that list
        // show up after reload.
        this.arts = arts;
    }

    public void reload() {
        notifyDataSetChanged();
    }

    /** Unlocks every art, after a purchase. */
    public void reset() {
        locked = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArtViewHolder(ArtItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtViewHolder holder, int position) {
        Art art = arts.get(position);
        // Computed at bind time and captured by the click lambda, so a tap uses the state of the
        // last bind. For example, with locked true, position 12 gives true and position 11 gives
        // false.
        boolean artLocked = locked && position >= FREE_ITEMS;
        Glide.with(holder.itemView).load(art.getThumbPath()).into(holder.binding.imageView);
        holder.binding.imgLock.setVisibility(artLocked ? View.VISIBLE : View.GONE);
        holder.binding.imgDownload.setVisibility(
                ArtDownloader.isArtDownloaded(holder.itemView.getContext(), art) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Without a listener a tap does nothing.
            if (listener == null) {
                return;
            }
            if (artLocked) {
                listener.onProClick();
            } else {
                listener.onArtClick(art);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arts.size();
    }

    static class ArtViewHolder extends RecyclerView.ViewHolder {
        final ArtItemBinding binding;

        ArtViewHolder(ArtItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
