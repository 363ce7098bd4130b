package com.solvenor.postermaker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Utility class for converting a {@link Path} object to a {@link Bitmap}.
 * This class provides methods to transform and render a path onto a bitmap canvas.
 */
public class PathBitmapRenderer {
    /**
     * Converts a {@link Path} object to a {@link Bitmap}.
     * The path is scaled to fit within a square bitmap of the specified size.
     *
     * @param path  The {@link Path} object to be converted.
     * @param size  The size (width and height) of the square {@link Bitmap}.
     * @param color The color to fill the path with.
     * @return A {@link Bitmap} containing the rendered path.
     */
    public static Bitmap pathToBitmap(Path path, int size, int color) {
        // Create a bitmap with the specified size
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The bitmap is square, so every path is fitted into a size by size box.
        final Canvas canvas = new Canvas(bitmap);
        // Set up the paint for drawing
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // Calculate the bounds of the path
        final RectF rectF = new RectF();
        // Bounds are taken from the path as the caller passed it. An empty path gives an empty
        // rect, and setRectToRect then leaves the matrix as identity.
        path.computeBounds(rectF, true);
        // Define a destination rectangle for scaling
        final RectF dst = new RectF(0, 0, size, size);
        // Create a transformation matrix to scale and center the path
        final Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: a 200x100 path in a 100 px bitmap is scaled by 0.5 to
        // 100x50 and moved 25 px down. The transform below also changes the caller's Path itself.
        matrix.setRectToRect(rectF, dst, Matrix.ScaleToFit.CENTER);
        // Apply the transformation matrix to the path
        path.transform(matrix);
        // Draw the transformed path onto the canvas
        canvas.drawPath(path, paint);
        return bitmap;
    }

}
