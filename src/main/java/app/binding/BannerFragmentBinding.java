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
 * Holds the views of fragment_banner. Both children are required.
 */
public final class BannerFragmentBinding implements b_2 {
    @o0_2
    public final ConstraintLayout root;

    @o0_2
    public final ImageView imageView;

    @o0_2
    public final TextView textView;

    public BannerFragmentBinding(@o0_2 ConstraintLayout root, @o0_2 ImageView imageView,
            @o0_2 TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static BannerFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no layout params.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static BannerFragmentBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind always receives the layout root. A true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static BannerFragmentBinding bind(@o0_2 View rootView) {
        // On a break, id holds whichever of imageView or textView was not found, checked in that
        // order.
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = c_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = c_2.a(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new BannerFragmentBinding((ConstraintLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
