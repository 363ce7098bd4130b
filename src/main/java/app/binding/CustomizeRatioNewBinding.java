package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of layout_customize_ratio_new. layoutContent is the root itself, so both fields
 * refer to the same ConstraintLayout.
 */
public final class CustomizeRatioNewBinding implements b_2 {
    @o0_2
    public final ConstraintLayout root;

    @o0_2
    public final ImageView imgLock;

    @o0_2
    public final ConstraintLayout layoutContent;

    @o0_2
    public final TextView tvCustomizeSizeDesc;

    @o0_2
    public final TextView tvGroupTitle;

    @o0_2
    public final TextView tvXY;

    public CustomizeRatioNewBinding(@o0_2 ConstraintLayout root, @o0_2 ImageView imgLock,
            @o0_2 ConstraintLayout layoutContent, @o0_2 TextView tvCustomizeSizeDesc,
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
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static CustomizeRatioNewBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static CustomizeRatioNewBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind always gets the layout root. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_customize_ratio_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static CustomizeRatioNewBinding bind(@o0_2 View rootView) {
        // A break leaves id at the lookup that failed, so the exception names the first missing
        // view.
        int id;
        missingId:
        {
            id = R.id.imgLock;
            ImageView imgLock = c_2.a(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            // This view is taken from the root, not found by id, so id is not updated here. A root
            // that is not a ConstraintLayout fails with ClassCastException before the remaining
            // lookups.
            ConstraintLayout layoutContent = (ConstraintLayout) rootView;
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

            // The root appears twice, once as root and again as layoutContent.
            return new CustomizeRatioNewBinding((ConstraintLayout) rootView, imgLock, layoutContent,
                    tvCustomizeSizeDesc, tvGroupTitle, tvXY);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
