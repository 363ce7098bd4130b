package com.solvenor.postermaker.model;

/**
 * A text layer: text, alignment, font, size, colour and alpha, shadow, and background
 * (haveBackground -1 none, 0 colour, 1 texture).
 */
public class LayerText extends LayerSticker {
    public String text;
    public String align;
    public String fontName;
    public int fontIndex = -1;
    public float textSize;
    public int textAlpha = 255;
    public int textColor;
    public boolean haveShadow;
    public int shadowColor;
    public int shadowLevel;
    public int haveBackground = -1;
    public int backgroundColor;
    public int backgroundAlpha;
    public String backgroundTexture;

    public LayerText() {
        type = "Text";
    }

    public LayerText(String name) {
        super(name, "Text");
    }
}
