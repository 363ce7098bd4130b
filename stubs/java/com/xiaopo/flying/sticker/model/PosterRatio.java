package com.xiaopo.flying.sticker.model;

import java.io.Serializable;

/**
 * Replacement for the sticker library's poster ratio (the library is not served): width and height
 * weights, e.g. 16:9, and a label.
 */
public class PosterRatio implements Serializable {
    private int widthWeigth = 1;
    private int heightWeigth = 1;
    private String name = "";

    public PosterRatio() {
    }

    public PosterRatio(int widthWeigth, int heightWeigth) {
        this.widthWeigth = widthWeigth;
        this.heightWeigth = heightWeigth;
    }

    public PosterRatio(int widthWeigth, int heightWeigth, String name) {
        this(widthWeigth, heightWeigth);
        this.name = name;
    }

    public int getWidthWeigth() {
        return widthWeigth;
    }

    public void setWidthWeigth(int widthWeigth) {
        this.widthWeigth = widthWeigth;
    }

    public int getHeightWeigth() {
        return heightWeigth;
    }

    public void setHeightWeigth(int heightWeigth) {
        this.heightWeigth = heightWeigth;
    }

    public String getName() {
        return name;
    }

    /** Width over height. */
    public float getRatio() {
        return (float) widthWeigth / heightWeigth;
    }
}
