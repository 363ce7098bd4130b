/*
 * LinearLayout that lists PosterRatio choices under a title, in a three-column vertical grid.
 * Every constructor ends in setup, which inflates the layout into itself and hands the ratios and
 * the locked flag to a PosterRatioAdapter. setup also routes the adapter's select and preview callbacks
 * to notifySelected and notifyPreview. Those forward to the RatioSelectListener given to
 * setListener, the same interface CustomRatioDialog and RatioGroupView use.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.xiaopo.flying.sticker.model.PosterRatio;

import app.adapter.PosterRatioAdapter;

import java.util.ArrayList;
import java.util.List;

public class RatioListDialog extends LinearLayout {
    public TextView titleView;
    public RecyclerView recyclerView;
    public PosterRatioAdapter adapter;
    /**
     * Holds the same list reference that was passed to setup and given to the adapter.
     */
    public List<PosterRatio> ratios;
    public RatioSelectListener listener;

    public RatioListDialog(Context context, String title, List<PosterRatio> ratios, boolean locked) {
        super(context);
        setup(context, title, ratios, locked);
    }

    /**
     * Without arguments the view starts with an empty list and in the locked state.
     */
    public RatioListDialog(Context context) {
        super(context);
        setup(context, "", new ArrayList<>(), true);
    }

    public RatioListDialog(Context context, int titleRes, List<PosterRatio> ratios, boolean locked) {
        super(context);
        String title = context.getResources().getString(titleRes);
        setup(context, title, ratios, locked);
    }

    public final void setup(Context context, String title, List<PosterRatio> ratios, boolean locked) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_size_group, this);
        titleView = contentView.findViewById(R.id.tvGroupTitle);
        recyclerView = contentView.findViewById(R.id.rvSize);
        // Three spans put three items per row. For example, seven ratios fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        titleView.setText(title);
        this.ratios = ratios;
        adapter = new PosterRatioAdapter(ratios, locked);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemSelectListener(this::notifySelected);
        adapter.setOnPreviewListener(this::notifyPreview);
    }

    public RatioListDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, "", new ArrayList<>(), true);
    }

    public RatioListDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, "", new ArrayList<>(), true);
    }

    public final void notifySelected(PosterRatio selectedRatio) {
        // Selections are dropped while no listener is set.
        if (listener != null) {
            listener.onSelect(selectedRatio);
        }
    }

    public final void notifyPreview(PosterRatio previewRatio) {
        // Like selections, previews are dropped while no listener is set.
        if (listener != null) {
            listener.onPreview(previewRatio);
        }
    }

    public void setListener(RatioSelectListener listener) {
        this.listener = listener;
    }

    public interface RatioSelectListener {
        void onSelect(PosterRatio ratio);

        void onPreview(PosterRatio ratio);
    }
}
