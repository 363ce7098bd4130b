package com.solvenor.postermaker.model;

/** A photo layer: its picture file, alpha and colour mode. */
public class LayerImage extends LayerSticker {
    public String imageName;
    public int imageAlpha = 255;
    public boolean isUsingColorFilter;
    public boolean isUsingColorLevel;
    public int colorFilter;
    public int colorLevel;

    public LayerImage() {
        type = "Image";
    }

    public LayerImage(String name) {
        super(name, "Image");
    }
}
