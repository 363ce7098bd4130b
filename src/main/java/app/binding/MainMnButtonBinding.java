/*
 * Gives typed access to the main menu button layout, a ConstraintLayout root with two ImageViews
 * and two TextViews. bind checks the four children by id in field order, exposes the root both as
 * rootView and as root, and throws naming the first missing id.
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

public final class MainMnButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Declared and looked up as a TextView despite its name. The layout entry under R.id.imgBg1
     * must therefore be a TextView, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView imgBg1;

    @NonNull
    public final ImageView imgBg2;

    /**
     * Same object as rootView, taken from the root by cast in bind.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;

    public MainMnButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView imgBg1, @NonNull ImageView imgBg2, @NonNull ConstraintLayout root,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imgBg1 = imgBg1;
        this.imgBg2 = imgBg2;
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static MainMnButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMnButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_mn_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if imgBg2 and textView are both absent, imgBg2 is checked third and textView
     * fourth, so the exception names imgBg2.
     */
    @NonNull
    public static MainMnButtonBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imgBg1;
            TextView imgBg1 = ViewBindings.findChildViewById(rootView, id);
            if (imgBg1 == null) {
                break missingId;
            }

            id = R.id.imgBg2;
            ImageView imgBg2 = ViewBindings.findChildViewById(rootView, id);
            if (imgBg2 == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only below
            // it. A root of another type throws ClassCastException here, before textView is
            // checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new MainMnButtonBinding((ConstraintLayout) rootView, imageView, imgBg1, imgBg2,
                    root, textView);
        }
        // The id left over from the failed lookup is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
