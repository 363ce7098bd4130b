/*
 * Binds a customize-ratio item layout: a LinearLayout root containing a lock image, a separate
 * inner LinearLayout, and three text views, all required. The inflate overloads create the tree
 * and call bind, which resolves each child under the root and throws naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomizeRatioBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imgLock;

    /**
     * Resolved as its own child view by ID, so it is a different object from root.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView tvCustomizeSizeDesc;

    @NonNull
    public final TextView tvGroupTitle;

    @NonNull
    public final TextView tvXY;

    /**
     * Stores the five child views alongside the root; nothing is validated here.
     */
    public CustomizeRatioBinding(@NonNull LinearLayout root, @NonNull ImageView imgLock,
            @NonNull LinearLayout layoutContent, @NonNull TextView tvCustomizeSizeDesc,
            @NonNull TextView tvGroupTitle, @NonNull TextView tvXY) {
        this.root = root;
        this.imgLock = imgLock;
        this.layoutContent = layoutContent;
        this.tvCustomizeSizeDesc = tvCustomizeSizeDesc;
        this.tvGroupTitle = tvGroupTitle;
        this.tvXY = tvXY;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomizeRatioBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomizeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; addView does when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_customize_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomizeRatioBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is imgLock, layout_content, tvCustomizeSizeDesc, tvGroupTitle, tvXY;
            // the first missing one is reported and later ones are not checked.
            id = R.id.imgLock;
            ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            // The resource ID layout_content maps to the field layoutContent, and must name a
            // LinearLayout in the layout.
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tvCustomizeSizeDesc;
            TextView tvCustomizeSizeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomizeSizeDesc == null) {
                break missingId;
            }

            id = R.id.tvGroupTitle;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            id = R.id.tvXY;
            TextView tvXY = ViewBindings.findChildViewById(rootView, id);
            if (tvXY == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found.
            return new CustomizeRatioBinding((LinearLayout) rootView, imgLock, layoutContent, tvCustomizeSizeDesc,
                    tvGroupTitle, tvXY);
        }
        // id holds the ID assigned just before the failed lookup, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
