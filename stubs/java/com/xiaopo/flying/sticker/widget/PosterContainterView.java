package com.xiaopo.flying.sticker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaopo.flying.sticker.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.model.PosterRatio;

/**
 * Replacement for the sticker library's poster frame: it holds the StickerView (id stickerView)
 * at the poster's ratio, as large as fits and centred.
 */
public class PosterContainterView extends FrameLayout {
    private final StickerView stickerView;
    private PosterRatio posterRatio = new PosterRatio(1, 1);

    public PosterContainterView(Context context) {
        this(context, null);
    }

    public PosterContainterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickerView = new StickerView(context);
        stickerView.setId(R.id.stickerView);
        addView(stickerView);
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    public PosterRatio getPosterRatio() {
        return posterRatio;
    }

    public void setPosterRatio(PosterRatio posterRatio) {
        this.posterRatio = posterRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float ratio = posterRatio.getRatio();
        int childWidth = width;
        int childHeight = Math.round(width / ratio);
        if (childHeight > height) {
            childHeight = height;
            childWidth = Math.round(height * ratio);
        }
        stickerView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = stickerView;
        int x = (getWidth() - child.getMeasuredWidth()) / 2;
        int y = (getHeight() - child.getMeasuredHeight()) / 2;
        child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
    }
}
