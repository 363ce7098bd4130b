/*
 * Pixel width and height, also passed as the ratio weights, plus a description.
 */
package com.xiaopo.flying.sticker.model;

/** Replacement for the sticker library's poster size: a ratio with a pixel size and a description. */
public class PosterSize extends PosterRatio {
    private int width;
    private int height;
    private String description = "";

    public PosterSize() {
    }

    public PosterSize(int width, int height, String name) {
        super(width, height, name);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
