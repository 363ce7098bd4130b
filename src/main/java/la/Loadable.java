package la;

/** A task that loads in the background and can be paused with its screen. */
public interface Loadable {
    boolean isLoading();

    void onPause();
}
