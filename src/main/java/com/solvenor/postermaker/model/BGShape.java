package com.solvenor.postermaker.model;

import com.xiaopo.flying.sticker.PosterBackground;

/** A shape the poster background can be clipped to. */
public class BGShape {
    private final PosterBackground.Shape shape;

    public BGShape(PosterBackground.Shape shape) {
        this.shape = shape;
    }

    public PosterBackground.Shape getShape() {
        return shape;
    }
}
