/*
 * Wraps the inflated art gallery layout, a LinearLayout root holding one required RecyclerView.
 * Callers either inflate the layout through this class or hand an existing view tree to bind,
 * which resolves the child and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArtGalleryFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind passes the same LinearLayout as both root and layout, so these two fields always refer
     * to one object when built through bind.
     */
    public ArtGalleryFragmentBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArtGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_* attributes on the layout's root
        // element, and the result stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // attachment is left to the explicit addView below; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_art_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtGalleryFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before the child lookup, so a root that is not a LinearLayout fails
            // with ClassCastException rather than the missing-view error.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ArtGalleryFragmentBinding(root, root, recyclerView);
        }
        // Reached only through the break, with id still set to R.id.recyclerView, so the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
