/*
 * Holds every setting of a design's background as plain public fields with no logic. The alpha
 * fields start at 255 and the texture scale at 1.0, so a new object starts fully opaque and
 * unscaled.
 */
package com.solvenor.postermaker.model;

/** The poster background of a saved design, and its effect overlay. */
public class LayerBackground {
    public String backgroundType;
    public String backgroundShape;
    public int backgroundColor;
    public int backgroundAlpha = 255;
    public int gradientStart;
    public int gradientEnd;
    public int gradientType;
    public String gradientDirection;
    public float gradientRadialPercent;
    public String backgroundImage;
    public String backgroundTexture;
    public double backgroundTextureScale = 1.0;
    public boolean isUsingEffect;
    public String backgroundEffect;
    public int backgroundEffectAlpha = 255;
}
