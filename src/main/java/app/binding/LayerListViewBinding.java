/*
 * Gives typed access to the layer list layout, whose ConstraintLayout root holds a CheckBox, an
 * ImageView, a LinearLayout, a RecyclerView and a TextView. Both inflate methods finish in bind,
 * which checks five children by id in order, takes the root itself by cast and throws naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerListViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxLockAll;

    @NonNull
    public final ImageView imageViewLayerTag;

    @NonNull
    public final LinearLayout layoutLayerList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same object as rootView: bind takes both from the one root view, so the layout's root is
     * exposed under two names.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvNoLayer;

    /**
     * Stores arguments without checks. bind always passes the same view for rootView and root, but
     * a direct caller is not held to that.
     */
    public LayerListViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxLockAll, @NonNull ImageView imageViewLayerTag,
            @NonNull LinearLayout layoutLayerList, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout root, @NonNull TextView tvNoLayer) {
        this.rootView = rootView;
        this.checkboxLockAll = checkboxLockAll;
        this.imageViewLayerTag = imageViewLayerTag;
        this.layoutLayerList = layoutLayerList;
        this.recyclerView = recyclerView;
        this.root = root;
        this.tvNoLayer = tvNoLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to the parent itself rather than letting the inflater attach it, so bind
     * receives the layout's root and not the parent.
     */
    @NonNull
    public static LayerListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_layer_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if recyclerView and tvNoLayer are both absent, recyclerView is checked fourth
     * and tvNoLayer fifth, so the exception names recyclerView.
     */
    @NonNull
    public static LayerListViewBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        missingId: {
            id = R.id.checkboxLockAll;
            CheckBox checkboxLockAll = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLockAll == null) {
                break missingId;
            }

            id = R.id.imageViewLayerTag;
            ImageView imageViewLayerTag = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLayerTag == null) {
                break missingId;
            }

            id = R.id.layout_layer_list;
            LinearLayout layoutLayerList = ViewBindings.findChildViewById(rootView, id);
            if (layoutLayerList == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root needs no lookup, because findChildViewById searches only below rootView.
            // The cast runs before tvNoLayer is checked, so a root that is not a ConstraintLayout
            // throws ClassCastException even when tvNoLayer is missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvNoLayer;
            TextView tvNoLayer = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLayer == null) {
                break missingId;
            }

            return new LayerListViewBinding((ConstraintLayout) rootView, checkboxLockAll,
                    imageViewLayerTag, layoutLayerList, recyclerView, root, tvNoLayer);
        }
        // Converts the last attempted id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
