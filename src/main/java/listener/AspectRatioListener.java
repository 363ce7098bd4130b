package listener;

/** Hears which aspect ratio of a ratio list was picked, by its position. */
public interface AspectRatioListener {
    void onRatioSelected(int position);
}
