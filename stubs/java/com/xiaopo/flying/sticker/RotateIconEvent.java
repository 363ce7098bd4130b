package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Replacement for the library's rotate icon action: dragging the icon turns the sticker. */
public class RotateIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event.getX(), event.getY(), false);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
