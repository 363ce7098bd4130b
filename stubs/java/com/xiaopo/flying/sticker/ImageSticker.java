package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the library's bitmap sticker, used for photos: it draws its bitmap with its own
 * alpha, and with a solid colour (SRC_ATOP) or a colour level (MULTIPLY) when those are on.
 */
public class ImageSticker extends Sticker {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int alpha = 255;
    private boolean colorEnabled;
    private boolean colorLevelEnabled;
    private int color;
    private int colorLevel;

    public ImageSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public ImageSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getImageAlpha() {
        return alpha;
    }

    @Override
    public Drawable getDrawable() {
        return new BitmapDrawable(null, bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        paint.setAlpha(alpha);
        if (colorEnabled) {
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        } else if (colorLevelEnabled) {
            paint.setColorFilter(new PorterDuffColorFilter(colorLevel, PorterDuff.Mode.MULTIPLY));
        } else {
            paint.setColorFilter(null);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    public void setColorEnabled(boolean enabled) {
        colorEnabled = enabled;
    }

    public void setUsingColorFilter(boolean enabled) {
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

    public void setUsingColorLevel(boolean enabled) {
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

    public void setColorFilter(int color) {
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
    public ImageSticker clone() throws CloneNotSupportedException {
        return (ImageSticker) super.clone();
    }
}
