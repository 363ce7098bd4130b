package com.solvenor.postermaker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Bitmap helpers. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A width x height checkerboard of cell-sized grey and white squares, the usual sign of
     * transparency. A size of 0 or less gives a 1 x 1 bitmap.
     */
    public static Bitmap createPatternBitmap(int width, int height, int cell) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.LTGRAY);
        int size = Math.max(1, cell);
        for (int y = 0; y * size < height; y++) {
            for (int x = (y % 2); x * size < width; x += 2) {
                canvas.drawRect(x * size, y * size, (x + 1) * size, (y + 1) * size, paint);
            }
        }
        return bitmap;
    }
}
