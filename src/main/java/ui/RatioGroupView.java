/*
 * LinearLayout row for a titled ratio group with a lock icon, inflated into itself on
 * construction. Clicking the content area either sends a CustomPosterRatio to the listener's
 * onPreview when locked, or opens a CustomRatioInputDialog when not. A ratio entered in that dialog is
 * forwarded as a PosterRatio to onSelect. Unlike CustomRatioDialog, the lock image is set directly
 * from resources and dialog dismissal is not forwarded.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.xiaopo.flying.sticker.model.CustomPosterRatio;
import com.xiaopo.flying.sticker.model.PosterRatio;

public class RatioGroupView extends LinearLayout {
    /**
     * Starts true and is overwritten by init; views inflated from XML keep true.
     */
    public boolean locked = true;
    public TextView titleView;
    public ImageView lockIcon;
    public LinearLayout container;
    public RatioListDialog.RatioSelectListener listener;

    public RatioGroupView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, "", true);
    }

    public RatioGroupView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, "", true);
    }

    public RatioGroupView(Context context, int titleRes, boolean locked) {
        super(context);
        initFromRes(context, titleRes, locked);
    }

    public RatioGroupView(Context context, String title, boolean locked) {
        super(context);
        init(context, title, locked);
    }

    public final void initFromRes(Context context, int titleRes, boolean locked) {
        // Resolves the title through getContext(), which super(context) has already set.
        String titleString = getContext().getResources().getString(titleRes);
        init(context, titleString, locked);
    }

    public final void init(Context context, String title, boolean locked) {
        this.locked = locked;
        // Inflates into this view, so the lookups below search its new children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_customize_ratio, this);
        titleView = contentView.findViewById(R.id.tvGroupTitle);
        titleView.setText(title);

        lockIcon = contentView.findViewById(R.id.imgLock);
        // Set synchronously from the drawable resource.
        lockIcon.setImageResource(R.drawable.ic_lock_outline_black_48dp);
        if (locked) {
            lockIcon.setVisibility(VISIBLE);
        } else {
            lockIcon.setVisibility(GONE);
        }
        contentView.findViewById(R.id.layout_content).setOnClickListener(this::onContentClick);
    }

    public final void onContentClick(View clickedView) {
        onItemClicked();
    }

    public final void onItemClicked() {
        // setListener must have been called beforehand, because listener has no null check on
        // either branch.
        if (locked) {
            listener.onPreview(new CustomPosterRatio());
        } else {
            showCustomRatioDialog();
        }
    }

    public void showCustomRatioDialog() {
        CustomRatioInputDialog.create(getContext())
                .setListener(new CustomRatioInputDialog.CustomRatioListener() {
                    @Override
                    public void onRatioSelected(int x, int y) {
                        PosterRatio posterRatio = new PosterRatio(x, y);
                        // Reads the outer view's listener field when the ratio arrives, not when
                        // the dialog opened.
                        listener.onSelect(posterRatio);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                })
                .show();
    }

    public void setListener(RatioListDialog.RatioSelectListener listener) {
        this.listener = listener;
    }
}
