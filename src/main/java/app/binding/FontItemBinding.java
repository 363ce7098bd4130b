/*
 * Binds the single text view of a font list item layout, whose root must be a LinearLayout. With
 * only one view to check, bind tests it directly instead of using a labelled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    public FontItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // False keeps the inflater from attaching; the optional addView below does it instead, so
        // the binding always wraps the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.layout_font_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FontItemBinding bind(@NonNull View rootView) {
        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvText);
        // The resource name is looked up only on failure, to put a readable id in the
        // NullPointerException.
        if (tvText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.tvText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast to LinearLayout throws ClassCastException if the layout root is another type.
        return new FontItemBinding((LinearLayout) rootView, tvText);
    }
}
