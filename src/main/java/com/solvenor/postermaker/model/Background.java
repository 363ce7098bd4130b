package com.solvenor.postermaker.model;

/** A bundled picture (texture, background or effect): path is its file name in its asset folder. */
public class Background {
    public String name;
    public String path;

    public Background(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
