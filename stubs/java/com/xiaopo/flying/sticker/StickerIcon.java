package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the library's corner icon: a drawable at a corner of the selected sticker
 * (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom) and the action it runs.
 */
public class StickerIcon {
    static final float RADIUS = 30f;
    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;
    float x;
    float y;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public int getPosition() {
        return position;
    }

    void draw(Canvas canvas) {
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    boolean contains(float px, float py) {
        return Math.hypot(px - x, py - y) <= RADIUS;
    }
}
