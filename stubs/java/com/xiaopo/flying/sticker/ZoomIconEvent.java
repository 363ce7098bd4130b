package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Replacement for the library's scale icon action: dragging the icon scales and turns the sticker. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event.getX(), event.getY(), true);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
