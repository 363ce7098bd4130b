package com.xiaopo.flying.sticker;

/** Replacement for the library's holder of the background enums. c() gives the saved name. */
public final class d_2 {
    private d_2() {
    }

    /** How the poster background is painted. */
    public enum a_2 {
        COLOR, TEXTURE, IMAGE, GRADIENT, BACKGROUND;

        public String c() {
            return name();
        }
    }

    /** The direction of a linear gradient. */
    public enum b_2 {
        RIGHT, DOWN, RIGHT_DOWN, LEFT_DOWN;

        public String c() {
            return name();
        }
    }

    /** The shape the background is clipped to. */
    public enum c_2 {
        RECTANGLE, ROUND_RECTANGLE, CIRCLE;

        public String c() {
            return name();
        }
    }
}
