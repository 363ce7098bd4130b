package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Replacement for the library's delete icon action: removes the selected sticker. */
public class RemoveIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
