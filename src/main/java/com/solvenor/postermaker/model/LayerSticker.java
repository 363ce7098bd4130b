package com.solvenor.postermaker.model;

/**
 * One layer of a saved design. type names the subclass for reading it back; matrix holds the
 * sticker's matrix values.
 */
public class LayerSticker {
    public String type;
    public String name;
    public float[] matrix = new float[9];
    public float XRotation;
    public float YRotation;
    public float ZRotation;
    public boolean lock;

    public LayerSticker() {
    }

    public LayerSticker(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
