package com.solvenor.postermaker.model;

/** The poster size of a saved design, in pixels. */
public class InfoSize extends InfoRatio {
    public int width;
    public int height;

    public InfoSize() {
        type = "Size";
    }

    public InfoSize(String name) {
        super(name, "Size");
    }
}
