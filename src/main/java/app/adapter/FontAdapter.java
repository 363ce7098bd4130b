/*
 * Lists font names, each drawn in the typeface at the same index of a second list, and shows the
 * selected name in red. The selection is kept as a name, so it can be set before the typefaces
 * arrive, and it stays after either list is replaced while that name is still present. A tap
 * stores the tapped name, redraws every row and passes the typeface and position to the listener.
 * setTypeface turns a typeface back into a name through the index the two lists share.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.FontItemBinding;

/** The text panel's fonts, each name shown in its own typeface; a tap picks it. */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    public interface OnFontSelectedListener {
        void onFontSelected(Typeface typeface, int position);
    }

    private List<String> fontNames = new ArrayList<>();
    private List<Typeface> fonts = new ArrayList<>();
    private OnFontSelectedListener listener;
    private String selectedFont;

    public void setOnFontSelectedListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    public List<String> getFontNames() {
        return fontNames;
    }

    public void setFontNames(ArrayList<String> fontNames) {
        this.fontNames = fontNames;
        notifyDataSetChanged();
    }

    public void setFonts(ArrayList<Typeface> fonts) {
        this.fonts = fonts;
        notifyDataSetChanged();
    }

    /** Marks the font by name; kept until the fonts arrive. */
    public void setSelectedFont(String fontName) {
        selectedFont = fontName;
        notifyDataSetChanged();
    }

    /** Marks the font by typeface. */
    public void setTypeface(Typeface typeface) {
        // indexOf compares with equals. A typeface not in the list gives -1, and an index past the
        // end of the names also gives null, which clears the mark.
        int index = fonts.indexOf(typeface);
        setSelectedFont(index >= 0 && index < fontNames.size() ? fontNames.get(index) : null);
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(FontItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        String name = fontNames.get(position);
        // When the typefaces have not arrived, or are fewer than the names, the row falls back to
        // Typeface.DEFAULT.
        Typeface typeface = position < fonts.size() ? fonts.get(position) : Typeface.DEFAULT;
        // Strips only the last extension: Sans-Bold.ttf shows as Sans-Bold, a.b.otf shows as a.b,
        // and a name without a dot stays whole.
        holder.binding.tvText.setText(name.replaceFirst("\\.[^.]+$", ""));
        holder.binding.tvText.setTypeface(typeface);
        holder.binding.tvText.setTextColor(name.equals(selectedFont) ? Color.RED : Color.BLACK);
        holder.itemView.setOnClickListener(v -> {
            // The name is read at the tap's current position, but the typeface passed on is the
            // one captured at bind.
            int adapterPosition = holder.getAbsoluteAdapterPosition();
            selectedFont = fontNames.get(adapterPosition);
            // Redraws every row so the old mark turns black and the new one red.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFontSelected(typeface, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    static class FontViewHolder extends RecyclerView.ViewHolder {
        final FontItemBinding binding;

        FontViewHolder(FontItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
