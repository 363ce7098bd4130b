package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of fragment_art_gallery. root and layout are the same LinearLayout object.
 */
public final class ArtGalleryFragmentBinding implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final LinearLayout layout;

    @o0_2
    public final RecyclerView recyclerView;

    public ArtGalleryFragmentBinding(@o0_2 LinearLayout root, @o0_2 LinearLayout layout,
            @o0_2 RecyclerView recyclerView) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static ArtGalleryFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ArtGalleryFragmentBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind always receives the layout root. A true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_art_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ArtGalleryFragmentBinding bind(@o0_2 View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view error.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = c_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is passed twice because it also serves as the layout field.
            return new ArtGalleryFragmentBinding(root, root, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
