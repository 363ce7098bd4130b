/*
 * Shows effect thumbnails from the effect folder of the app assets and reports the tapped effect,
 * held as a Background, to a listener. Items live in the adapter's own list, filled by setEffects.
 */
package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.model.Background;

import app.binding.ItemEffectBinding;

import java.util.ArrayList;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public List<Background> effects = new ArrayList<>();
    public EffectListener listener;

    @Override
    public int getItemCount() {
        return effects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        Background background = effects.get(position);
        Glide
                .with(holder.binding.image.getContext())
                .load(Uri.parse("file:///android_asset/effect/" + background.path))
                .into(holder.binding.image);
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_effect, parent, false);

        return new EffectViewHolder(view);
    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    /**
     * Copies into the adapter's own list; no change notice is sent, so rows already shown keep
     * their old binding until the adapter is refreshed.
     */
    public void setEffects(List<Background> effects) {
        this.effects.clear();
        this.effects.addAll(effects);
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ItemEffectBinding binding;

        public EffectViewHolder(View itemView) {
            super(itemView);
            binding = ItemEffectBinding.bind(itemView);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            // The listener must be set before any tap; the effect is looked up by the holder's
            // current adapter position.
            listener.onEffectSelected(effects.get(this.getAbsoluteAdapterPosition()));
        }

    }

    public interface EffectListener {
        void onEffectSelected(Background background);
    }
}
