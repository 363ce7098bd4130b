package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of layout_customize_ratio. Unlike CustomizeRatioNewBinding, layoutContent here
 * is looked up by id rather than taken from the root.
 */
public final class CustomizeRatioBinding implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final ImageView imgLock;

    @o0_2
    public final LinearLayout layoutContent;

    @o0_2
    public final TextView tvCustomizeSizeDesc;

    @o0_2
    public final TextView tvGroupTitle;

    @o0_2
    public final TextView tvXY;

    public CustomizeRatioBinding(@o0_2 LinearLayout root, @o0_2 ImageView imgLock,
            @o0_2 LinearLayout layoutContent, @o0_2 TextView tvCustomizeSizeDesc,
            @o0_2 TextView tvGroupTitle, @o0_2 TextView tvXY) {
        this.root = root;
        this.imgLock = imgLock;
        this.layoutContent = layoutContent;
        this.tvCustomizeSizeDesc = tvCustomizeSizeDesc;
        this.tvGroupTitle = tvGroupTitle;
        this.tvXY = tvXY;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static CustomizeRatioBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static CustomizeRatioBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and then added by hand, so the returned binding wraps the layout
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_customize_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static CustomizeRatioBinding bind(@o0_2 View rootView) {
        // Each id is stored before its lookup. A break leaves it naming the first missing view,
        // which the exception reports by resource name.
        int id;
        missingId:
        {
            id = R.id.imgLock;
            ImageView imgLock = c_2.a(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            // This view is required like the others, so a layout without layout_content fails
            // bind.
            id = R.id.layout_content;
            LinearLayout layoutContent = c_2.a(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tvCustomizeSizeDesc;
            TextView tvCustomizeSizeDesc = c_2.a(rootView, id);
            if (tvCustomizeSizeDesc == null) {
                break missingId;
            }

            id = R.id.tvGroupTitle;
            TextView tvGroupTitle = c_2.a(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            id = R.id.tvXY;
            TextView tvXY = c_2.a(rootView, id);
            if (tvXY == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CustomizeRatioBinding((LinearLayout) rootView, imgLock, layoutContent, tvCustomizeSizeDesc,
                    tvGroupTitle, tvXY);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
