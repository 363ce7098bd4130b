package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Replacement for the library's icon action: what a corner icon does while it is touched. */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
