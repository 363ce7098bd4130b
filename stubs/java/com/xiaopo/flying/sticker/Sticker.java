package com.xiaopo.flying.sticker;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the sticker library's base sticker (the library is not served): content of
 * width G() x height t() placed on the canvas by a matrix, plus an in-plane rotation (Z) and a 3D
 * tilt (X, Y) about its centre, and a lock flag. Obfuscated member names are the ones the app calls.
 */
public abstract class Sticker implements Cloneable {
    protected Matrix matrix = new Matrix();
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private boolean locked;

    /** The matrix from the sticker's own coordinates to the view's. */
    public Matrix C() {
        return matrix;
    }

    public Sticker Y(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public Sticker setMatrix(Matrix matrix) {
        return Y(matrix);
    }

    /** Sets the content alpha, 0..255. */
    public abstract Sticker Q(int alpha);

    public abstract Drawable s();

    /** Content width. */
    public abstract int G();

    /** Content height. */
    public abstract int t();

    /** Draws the content in its own coordinates (0..G(), 0..t()). */
    protected abstract void drawContent(Canvas canvas);

    public void Z(float rotationX) {
        this.rotationX = rotationX;
    }

    public float H() {
        return rotationX;
    }

    public void a0(float rotationY) {
        this.rotationY = rotationY;
    }

    public float I() {
        return rotationY;
    }

    public void b0(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public float J() {
        return rotationZ;
    }

    public void X(boolean locked) {
        this.locked = locked;
    }

    public boolean O() {
        return locked;
    }

    /** Matrix plus the Z rotation about the centre (the tilt only changes how it looks). */
    public Matrix getFinalMatrix() {
        Matrix result = new Matrix(matrix);
        result.preRotate(rotationZ, G() / 2f, t() / 2f);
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
            tilt.preTranslate(-G() / 2f, -t() / 2f);
            tilt.postTranslate(G() / 2f, t() / 2f);
            canvas.concat(tilt);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom. */
    public float[] getMappedCorners() {
        float[] points = {0, 0, G(), 0, 0, t(), G(), t()};
        getFinalMatrix().mapPoints(points);
        return points;
    }

    public float[] getMappedCenter() {
        float[] center = {G() / 2f, t() / 2f};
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
        return new RectF(0, 0, G(), t()).contains(point[0], point[1]);
    }

    @Override
    public Sticker clone() throws CloneNotSupportedException {
        Sticker copy = (Sticker) super.clone();
        copy.matrix = new Matrix(matrix);
        return copy;
    }
}
