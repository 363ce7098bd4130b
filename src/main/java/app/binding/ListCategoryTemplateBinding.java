/*
 * Binds the category template list screen: a toolbar, a category title text, a frame container and
 * a collapsible banner view. inflate builds the layout and calls bind, which resolves the four
 * views in order and throws naming the first absent one, so an instance exists only when all are
 * present. The frame container's id constant comes from the Material components library's resource
 * class rather than the app's.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListCategoryTemplateBinding implements ViewBinding {
    /**
     * The constraint-layout root, cast in bind; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Unlike the banner in the gradient picker binding, this one is required: bind fails if the
     * layout has no view with this id.
     */
    @NonNull
    public final MyCollapsibleBannerView banner;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCategory;

    public ListCategoryTemplateBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MyCollapsibleBannerView banner,
                                        @NonNull FrameLayout container,
                                        @NonNull Toolbar toolbar,
                                        @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.banner = banner;
        this.container = container;
        this.toolbar = toolbar;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list_category_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCategoryTemplateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner;
            MyCollapsibleBannerView banner = (MyCollapsibleBannerView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // This id constant comes from the Material library's R class; the lookup finds
            // whichever view in this layout carries that id.
            id = com.google.android.material.R.id.container;
            // The FrameLayout cast means the view found under this id must be a FrameLayout, or
            // bind throws ClassCastException.
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must still be a
            // ConstraintLayout for the cast.
            return new ListCategoryTemplateBinding((ConstraintLayout) rootView, banner, container, toolbar, tvCategory);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
