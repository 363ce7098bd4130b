package com.solvenor.postermaker.model;

import com.xiaopo.flying.sticker.d_2;

/** A shape the poster background can be clipped to. */
public class BGShape {
    private final d_2.c_2 shape;

    public BGShape(d_2.c_2 shape) {
        this.shape = shape;
    }

    public d_2.c_2 getShape() {
        return shape;
    }
}
