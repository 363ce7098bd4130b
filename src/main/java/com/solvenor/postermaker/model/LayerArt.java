package com.solvenor.postermaker.model;

/** An art layer: its picture file, alpha, colour mode and size. */
public class LayerArt extends LayerSticker {
    public String artName;
    public int artAlpha = 255;
    public boolean isUsingColorFilter;
    public boolean isUsingColorLevel;
    public int colorFilter;
    public int colorLevel;
    public int instrictWidth;
    public int instrictHeight;

    public LayerArt() {
        type = "Art";
    }

    public LayerArt(String name) {
        super(name, "Art");
    }
}
