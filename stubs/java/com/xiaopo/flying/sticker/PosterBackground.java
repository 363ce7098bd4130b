package com.xiaopo.flying.sticker;

/**
 * Replacement for the library's holder of the background enums; a value's name() is its saved
 * name.
 */
public final class PosterBackground {
    private PosterBackground() {
    }

    /** How the poster background is painted. */
    public enum Style {
        COLOR, TEXTURE, IMAGE, GRADIENT, BACKGROUND
    }

    /** The direction of a linear gradient. */
    public enum GradientDirection {
        RIGHT, DOWN, RIGHT_DOWN, LEFT_DOWN
    }

    /** The shape the background is clipped to. */
    public enum Shape {
        RECTANGLE, ROUND_RECTANGLE, CIRCLE
    }
}
