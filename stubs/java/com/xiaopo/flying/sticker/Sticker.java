package com.xiaopo.flying.sticker;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the sticker library's base sticker (the library is not served): content of
 * width getWidth() x height getHeight() placed on the canvas by a matrix, plus an in-plane rotation
 * (Z) and a 3D tilt (X, Y) about its centre, and a lock flag.
 */
public abstract class Sticker implements Cloneable {
    protected Matrix matrix = new Matrix();
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private boolean locked;

    /** The matrix from the sticker's own coordinates to the view's. */
    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /** Sets the content alpha, 0..255. */
    public abstract Sticker setAlpha(int alpha);

    public abstract Drawable getDrawable();

    /** Content width. */
    public abstract int getWidth();

    /** Content height. */
    public abstract int getHeight();

    /** Draws the content in its own coordinates (0..getWidth(), 0..getHeight()). */
    protected abstract void drawContent(Canvas canvas);

    public void setRotationX(float rotationX) {
        this.rotationX = rotationX;
    }

    public float getRotationX() {
        return rotationX;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    /** Matrix plus the Z rotation about the centre (the tilt only changes how it looks). */
    public Matrix getFinalMatrix() {
        Matrix result = new Matrix(matrix);
        result.preRotate(rotationZ, getWidth() / 2f, getHeight() / 2f);
        return result;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getFinalMatrix());
        if (rotationX != 0 || rotationY != 0) {
            Camera camera = new Camera();
            Matrix tilt = new Matrix();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.getMatrix(tilt);
            tilt.preTranslate(-getWidth() / 2f, -getHeight() / 2f);
            tilt.postTranslate(getWidth() / 2f, getHeight() / 2f);
            canvas.concat(tilt);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom. */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        getFinalMatrix().mapPoints(points);
        return points;
    }

    public float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        getFinalMatrix().mapPoints(center);
        return center;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!getFinalMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    @Override
    public Sticker clone() throws CloneNotSupportedException {
        Sticker copy = (Sticker) super.clone();
        copy.matrix = new Matrix(matrix);
        return copy;
    }
}
