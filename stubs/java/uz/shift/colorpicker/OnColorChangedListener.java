package uz.shift.colorpicker;

/** Replacement for the line colour picker's listener. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
