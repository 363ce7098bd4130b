/*
 * Lists PosterRatio items. PosterSize entries use a size row with name, description and lock icon,
 * and the rest use a plain ratio row. Each row gets a preview box scaled so its longer side is
 * PREVIEW_SIZE_DP dp and the other side keeps the ratio. A tap goes to the select listener, or to
 * the preview listener when the adapter was built locked. That flag covers every row, not only
 * some positions. The holders keep no fields, so each bind binds the row's view again to reach its
 * children.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.model.PosterSize;

import java.util.List;

import app.binding.ItemPosterSizeBinding;
import app.binding.PosterRatioItemBinding;

/**
 * The ratios or sizes of one group of the size chooser, each with a preview box of its shape. A tap
 * selects it, or, in a locked (pro) group, previews it.
 */
public class PosterRatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RATIO = 0;
    private static final int TYPE_SIZE = 1;
    /**
     * Length in dp of the longer edge of each preview box.
     */
    private static final int PREVIEW_SIZE_DP = 48;

    public interface OnRatioListener {
        void onRatio(PosterRatio ratio);
    }

    private final List<PosterRatio> ratios;
    private final boolean locked;
    private OnRatioListener selectListener;
    private OnRatioListener previewListener;

    public PosterRatioAdapter(List<PosterRatio> ratios, boolean locked) {
        this.ratios = ratios;
        this.locked = locked;
    }

    public void setOnItemSelectListener(OnRatioListener listener) {
        selectListener = listener;
    }

    public void setOnPreviewListener(OnRatioListener listener) {
        previewListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type keeps recycled rows matched to the layout that onBindViewHolder binds
        // through instanceof.
        return ratios.get(position) instanceof PosterSize ? TYPE_SIZE : TYPE_RATIO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = viewType == TYPE_SIZE
                ? ItemPosterSizeBinding.inflate(inflater, parent, false).getRoot()
                : PosterRatioItemBinding.inflate(inflater, parent, false).getRoot();
        // An empty anonymous holder. onBindViewHolder looks the views up again through bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PosterRatio ratio = ratios.get(position);
        View preview;
        if (ratio instanceof PosterSize) {
            ItemPosterSizeBinding item = ItemPosterSizeBinding.bind(holder.itemView);
            item.tvDimension.setText(ratio.getName());
            item.tvDesc.setText(((PosterSize) ratio).getDescription());
            item.imgLock.setVisibility(locked ? View.VISIBLE : View.GONE);
            preview = item.viewPreview;
        } else {
            PosterRatioItemBinding item = PosterRatioItemBinding.bind(holder.itemView);
            item.ratioText.setText(ratio.getWidthWeigth() + ":" + ratio.getHeightWeigth());
            preview = item.previewView;
        }
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // Example: weights 16 and 9 at density 2 give scale 48 × 2 / 16 = 6, so the box is 96 by
        // 54 px.
        float scale = PREVIEW_SIZE_DP * density / Math.max(ratio.getWidthWeigth(), ratio.getHeightWeigth());
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        // Each side is kept at least 1 px. For example, 1:100 at density 1 gives scale 0.48, and
        // the width rounds to 0 and is raised to 1.
        params.width = Math.max(1, Math.round(ratio.getWidthWeigth() * scale));
        params.height = Math.max(1, Math.round(ratio.getHeightWeigth() * scale));
        preview.setLayoutParams(params);
        preview.setBackgroundColor(0xFF90A4AE);
        holder.itemView.setOnClickListener(v -> {
            // Chosen at tap time from the adapter-wide flag. A missing listener makes the tap do
            // nothing.
            OnRatioListener listener = locked ? previewListener : selectListener;
            if (listener != null) {
                listener.onRatio(ratio);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }
}
