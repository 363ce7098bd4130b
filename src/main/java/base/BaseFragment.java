package base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's panels and home pages: whether the panel is showing, a refresh after its
 * arguments change, and a loading hook.
 */
public abstract class BaseFragment extends Fragment {

    /** Added to its activity with its view created. */
    public boolean isActive() {
        return isAdded() && getView() != null;
    }

    /** Re-reads the arguments after they were changed on a panel that is already showing. */
    public void refresh() {
        onLoadComplete();
    }

    /** Called when the panel's data is ready; panels that read arguments override it. */
    public void onLoadComplete() {
    }

    public void showLoading(boolean loading) {
    }
}
