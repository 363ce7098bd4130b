package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the library's drawable sticker, used for arts. The host tints the drawable
 * itself; the sticker keeps the tint mode and colours so they can be saved.
 */
public class ArtSticker extends Sticker {
    private Drawable drawable;
    private boolean colorEnabled;
    private boolean colorLevelEnabled;
    private int color;
    private int colorLevel;

    public ArtSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public ArtSticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }

    public void setColorEnabled(boolean enabled) {
        colorEnabled = enabled;
    }

    public boolean isColorEnabled() {
        return colorEnabled;
    }

    public boolean isUsingColorFilter() {
        return colorEnabled;
    }

    public void setColorLevelEnabled(boolean enabled) {
        colorLevelEnabled = enabled;
    }

    public boolean isColorLevelEnabled() {
        return colorLevelEnabled;
    }

    public boolean isUsingColorLevel() {
        return colorLevelEnabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getColorFilter() {
        return color;
    }

    public void setColorLevel(int colorLevel) {
        this.colorLevel = colorLevel;
    }

    public int getColorLevel() {
        return colorLevel;
    }

    @Override
    public ArtSticker clone() throws CloneNotSupportedException {
        ArtSticker copy = (ArtSticker) super.clone();
        Drawable.ConstantState state = drawable.getConstantState();
        if (state != null) {
            copy.drawable = state.newDrawable().mutate();
            copy.drawable.setAlpha(drawable.getAlpha());
            copy.drawable.setColorFilter(drawable.getColorFilter());
        }
        return copy;
    }
}
