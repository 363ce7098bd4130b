/*
 * Holds an immutable x:y crop ratio, and toString prints it as x:y, so 16 and 9 give 16:9.
 */
package app.adapter;

/** A crop aspect ratio x:y; 0:0 means free. */
public class AspectRatio {
    private final int x;
    private final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
