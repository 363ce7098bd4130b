/*
 * Shows a row of color swatches built from color strings and reports the tapped color string to a
 * listener. Each swatch paints its image view with the color parsed from the string at its current
 * position, and a tap on that image view sends the same string on.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import app.binding.ColorCellBinding;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public Context context;
    /**
     * Each entry must be a string that Color.parseColor accepts, such as "#FF0000"; any other
     * string throws IllegalArgumentException when its row is bound.
     */
    public List<String> colors;
    public ColorSelectListener listener;

    public ColorAdapter(Context context) {
        this.context = context;
        this.colors = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.applyColor();
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_color_cell, parent, false);
        return new ColorViewHolder(view);
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Copies into the adapter's own list and sends no change notice.
     */
    public void setColors(List<String> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public interface ColorSelectListener {
        void onColorSelected(String color);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorCellBinding binding;

        public ColorViewHolder(View itemView) {
            super(itemView);
            binding = ColorCellBinding.bind(itemView);
            binding.img.setOnClickListener(v -> onItemClick(v));
        }


        private void onItemClick(View v) {
            notifyColorSelected();
        }

        /**
         * Reads the color by the holder's current adapter position rather than by the position
         * argument passed to onBindViewHolder.
         */
        private void applyColor() {
            binding
                    .img
                    .setBackgroundColor(Color
                            .parseColor(colors.get(this.getAbsoluteAdapterPosition())));
        }

        public final void notifyColorSelected() {
            // Taps are ignored while no listener is set.
            if (listener != null)
                listener.onColorSelected(colors.get(this.getAbsoluteAdapterPosition()));
        }
    }
}
