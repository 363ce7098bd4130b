/*
 * Binds the alternate customize-ratio layout, whose ConstraintLayout root doubles as the content
 * container and holds a lock image and three text views. The inflate overloads create the tree and
 * call bind, which resolves the four children and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomizeRatioNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgLock;

    /**
     * bind sets this to the root itself, so layoutContent and root are always the same object when
     * built through bind.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final TextView tvCustomizeSizeDesc;

    @NonNull
    public final TextView tvGroupTitle;

    @NonNull
    public final TextView tvXY;

    /**
     * Fields are assigned as given, so callers using this directly choose whether layoutContent
     * matches root.
     */
    public CustomizeRatioNewBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgLock,
            @NonNull ConstraintLayout layoutContent, @NonNull TextView tvCustomizeSizeDesc,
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
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomizeRatioNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomizeRatioNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; the addView below attaches only when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_customize_ratio_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomizeRatioNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // imgLock is checked first, so if it and a text view are both absent, the error names
            // imgLock.
            id = R.id.imgLock;
            ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            // No lookup here: the root itself is used as the content view. The cast runs only
            // after imgLock is found, so a non-ConstraintLayout root with imgLock missing reports
            // the missing view instead of a ClassCastException.
            ConstraintLayout layoutContent = (ConstraintLayout) rootView;
            // The remaining lookups follow in the order tvCustomizeSizeDesc, tvGroupTitle, tvXY.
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

            // rootView is cast again for the root argument; it is the same object already held in
            // layoutContent.
            return new CustomizeRatioNewBinding((ConstraintLayout) rootView, imgLock, layoutContent,
                    tvCustomizeSizeDesc, tvGroupTitle, tvXY);
        }
        // Reached only through a break, with id naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
