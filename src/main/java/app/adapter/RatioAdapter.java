/*
 * Shows a fixed list of aspect ratios with one selected entry and reports the index of each tapped
 * ratio to a listener. The constructor fills the list and selects index 0, the free entry; a tap
 * stores the new index, rebinds all rows, then reports it. On each bind the row's constraints are
 * changed so its selection indicator sits inside the row when selected and below it otherwise, and
 * that move is animated.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import app.binding.RatioItemBinding;
import listener.AspectRatioListener;

import java.util.ArrayList;
import java.util.List;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {
    public List<AspectRatio> ratios = new ArrayList<>();
    /**
     * One instance is reused for every row; each bind clones the row's current constraints into it
     * first, so nothing carries over between rows.
     */
    public ConstraintSet constraintSet = new ConstraintSet();
    public AspectRatioListener listener;
    public int selectedPosition;

    public RatioAdapter(AspectRatioListener listener) {
        this.listener = listener;
        initRatios();
        selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RatioViewHolder holder, int position) {
        AspectRatio ratio = ratios.get(position);

        // Index 0 holds the 0:0 entry and shows the free label instead of a ratio.
        if (position == 0) {
            holder.binding.tvRatio.setText(R.string.free);
        } else {
            holder.binding.tvRatio.setText(ratio.toString());
        }

        bindSelection(position == selectedPosition, holder);
    }

    @NonNull
    @Override
    public RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_ratio_item, parent, false);
        return new RatioViewHolder(view);
    }

    /**
     * Called once from the constructor; every further call appends the twelve entries again. The
     * order fixes the indices reported to the listener, e.g. 16:9 is index 3 and its portrait 9:16
     * is index 8.
     */
    public final void initRatios() {
        ratios.add(new AspectRatio(0, 0));
        ratios.add(new AspectRatio(1, 1));
        ratios.add(new AspectRatio(4, 3));
        ratios.add(new AspectRatio(16, 9));
        ratios.add(new AspectRatio(3, 2));
        ratios.add(new AspectRatio(5, 4));
        ratios.add(new AspectRatio(7, 5));
        ratios.add(new AspectRatio(3, 4));
        ratios.add(new AspectRatio(9, 16));
        ratios.add(new AspectRatio(2, 3));
        ratios.add(new AspectRatio(4, 5));
        ratios.add(new AspectRatio(5, 7));
    }

    public final void bindSelection(boolean isSelected, RatioViewHolder holder) {
        constraintSet.clone(holder.binding.rootView);
        // Move the selection indicator in or below the item, then animate the change
        if (isSelected) {
            constraintSet.clear(holder.binding.imgSelect.getId(), ConstraintSet.TOP);
            holder.binding.tvRatio.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            constraintSet.connect(holder.binding.imgSelect.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            holder.binding.tvRatio.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.white));
        }
        Transition transition = new ChangeBounds();
        transition.setDuration(350);
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // beginDelayedTransition must come before applyTo so the transition captures the old
        // bounds and animates to the new ones over 350 ms.
        TransitionManager.beginDelayedTransition(holder.binding.rootView, transition);
        constraintSet.applyTo(holder.binding.rootView);
    }

    /**
     * Same lookup as getRatio; an index outside 0..11 throws IndexOutOfBoundsException.
     */
    public AspectRatio getRatioAt(int position) {
        return ratios.get(position);
    }

    public AspectRatio getRatio(int selectedRatio) {
        return ratios.get(selectedRatio);
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder {
        public RatioItemBinding binding;

        public RatioViewHolder(View itemView) {
            super(itemView);
            binding = RatioItemBinding.bind(itemView);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            int position = this.getAbsoluteAdapterPosition();

            // -1 means the holder is no longer bound to an item, so nothing is changed, refreshed
            // or reported.
            if (position == -1) return;
            selectedPosition = position;
            // Rebinds every row so the old selection animates its indicator out and the new one
            // animates it in.
            notifyDataSetChanged();
            listener.onRatioSelected(selectedPosition);
        }
    }
}
