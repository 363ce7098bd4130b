/*
 * Gives typed access to the image colour picker screen: a toolbar, an image view and two linear
 * containers for the picker. inflate builds the layout and forwards its root to bind, which needs
 * all four views and a ConstraintLayout root, and otherwise throws naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageColorPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * All four child fields are non-null after bind; a partly built instance can only come from
     * calling the constructor directly.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * layoutColorPicker and layoutPicker are distinct views with distinct ids; bind resolves them
     * separately and does not relate one to the other.
     */
    @NonNull
    public final LinearLayout layoutColorPicker;

    @NonNull
    public final LinearLayout layoutPicker;

    @NonNull
    public final Toolbar toolbar;

    public ImageColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                    @NonNull LinearLayout layoutColorPicker, @NonNull LinearLayout layoutPicker,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutColorPicker = layoutColorPicker;
        this.layoutPicker = layoutPicker;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given layout parameters by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false here; attaching, when asked, goes through addView so that
        // bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.activity_image_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageColorPickerBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any missing view breaks out with id left at that view's id, skipping the
        // remaining lookups and the constructor.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_color_picker;
            LinearLayout layoutColorPicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutColorPicker == null) {
                break missingId;
            }

            id = R.id.layout_picker;
            LinearLayout layoutPicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPicker == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ImageColorPickerBinding((ConstraintLayout) rootView, imageView, layoutColorPicker, layoutPicker, toolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
