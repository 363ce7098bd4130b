/*
 * Shows the editor's stickers in a RecyclerView, with a text row for text stickers and a picture
 * row for the rest. Taps, lock toggles, the lock-all box and drags go to a single listener. The
 * view keeps its own copy of the list and of the selected sticker, so outside changes need
 * setStickers, setSelectedSticker or clear. Each of these ends in refresh, which rebinds every row
 * and recomputes the lock-all box.
 */
package com.solvenor.postermaker.wiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.ImageSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

import app.binding.LayerListViewBinding;
import app.binding.StickerLayerBinding;
import app.binding.TextLayerBinding;

/**
 * The editor's layers: one row per sticker in canvas order (bottom first). A tap selects the
 * sticker, the lock icon locks it, the check box locks all, and dragging the handle reorders.
 */
public class LayerListView extends FrameLayout {

    public interface LayerListener {
        void onLockToggled(Sticker sticker);

        void onLayerSelected(Sticker sticker);

        void onLockAllChanged(boolean isLocked);

        void onLayerMoved(int fromPosition, int toPosition);
    }

    private static final int TYPE_STICKER = 0;
    private static final int TYPE_TEXT = 1;
    private final LayerListViewBinding binding;
    /**
     * A private copy that setStickers refills, so changes to the caller's list show only after the
     * next setStickers.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final LayerAdapter adapter = new LayerAdapter();
    private Sticker selectedSticker;
    private LayerListener listener;

    public LayerListView(Context context) {
        this(context, null);
    }

    public LayerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayerListViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.checkboxLockAll.setOnCheckedChangeListener((button, checked) -> {
            // isPressed is true only for a user tap, so the setChecked call in refresh does not
            // send onLockAllChanged back to the listener.
            if (button.isPressed() && listener != null) {
                listener.onLockAllChanged(checked);
            }
        });
        // Drag works up and down only; the swipe flags are 0, so onSwiped is never called.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                    @NonNull RecyclerView.ViewHolder to) {
                int fromPosition = from.getAbsoluteAdapterPosition();
                int toPosition = to.getAbsoluteAdapterPosition();
                // Moves one element. With [a, b, c, d], moving 1 to 3 removes b to give [a, c, d],
                // then inserts it at 3 to give [a, c, d, b]. The listener then gets the same
                // indices.
                stickers.add(toPosition, stickers.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (listener != null) {
                    listener.onLayerMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(binding.recyclerView);
        // Runs once so the empty text shows and the box is unchecked before any stickers arrive.
        refresh();
    }

    public void setListener(LayerListener listener) {
        this.listener = listener;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers.clear();
        this.stickers.addAll(stickers);
        refresh();
    }

    public void setSelectedSticker(Sticker sticker) {
        selectedSticker = sticker;
        refresh();
    }

    public void clear() {
        stickers.clear();
        selectedSticker = null;
        refresh();
    }

    public void refresh() {
        binding.tvNoLayer.setVisibility(stickers.isEmpty() ? View.VISIBLE : View.GONE);
        // Starts false for an empty list, so the box is unchecked then. Otherwise it stays true
        // only if every sticker is locked.
        boolean allLocked = !stickers.isEmpty();
        for (Sticker sticker : stickers) {
            allLocked &= sticker.isLocked();
        }
        binding.checkboxLockAll.setChecked(allLocked);
        // Rebinds all rows, which also redraws the selection tint and the lock icons.
        adapter.notifyDataSetChanged();
    }

    private class LayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Text stickers get their own row layout; every other sticker uses the picture row.
            return stickers.get(position) instanceof TextSticker ? TYPE_TEXT : TYPE_STICKER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == TYPE_TEXT
                    ? TextLayerBinding.inflate(inflater, parent, false).getRoot()
                    : StickerLayerBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Sticker sticker = stickers.get(position);
            ImageView lock;
            if (sticker instanceof TextSticker) {
                // bind runs on every bind, attaching a binding to the recycled row view instead of
                // keeping one in the holder.
                TextLayerBinding row = TextLayerBinding.bind(holder.itemView);
                row.textView.setText(((TextSticker) sticker).getText());
                lock = row.imageViewLock;
            } else {
                StickerLayerBinding row = StickerLayerBinding.bind(holder.itemView);
                // Image stickers show their bitmap; other stickers show their drawable.
                if (sticker instanceof ImageSticker) {
                    row.imageView.setImageBitmap(((ImageSticker) sticker).getBitmap());
                } else {
                    row.imageView.setImageDrawable(sticker.getDrawable());
                }
                lock = row.imageViewLock;
            }
            // Full alpha when locked and 0.3 when unlocked, so the icon shows the lock state.
            lock.setAlpha(sticker.isLocked() ? 1f : 0.3f);
            lock.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLockToggled(sticker);
                }
            });
            // Compared by reference: the selected row gets a translucent blue tint and all others
            // none.
            holder.itemView.setBackgroundColor(sticker == selectedSticker ? Color.argb(60, 33, 150, 243) : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(v -> {
                // Taps on a locked row are ignored, so a locked sticker cannot be selected from
                // the list.
                if (listener != null && !sticker.isLocked()) {
                    listener.onLayerSelected(sticker);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickers.size();
        }
    }
}
