package com.solvenor.postermaker.model;

/** The canvas size a design was saved at, so its layers can be rescaled to another size. */
public class PosterAtDesignInfo {
    public int editorWidth;
    public int editorHeight;
}
