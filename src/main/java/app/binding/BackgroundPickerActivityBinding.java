package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of activity_background_picker. All three children are required, so bind throws
 * if any of them is absent.
 */
public final class BackgroundPickerActivityBinding implements b_2 {
    @o0_2
    public final ConstraintLayout root;

    @o0_2
    public final MyBannerView banner;

    @o0_2
    public final RecyclerView recycleView;

    @o0_2
    public final Toolbar toolbar;

    public BackgroundPickerActivityBinding(@o0_2 ConstraintLayout root, @o0_2 MyBannerView banner,
            @o0_2 RecyclerView recycleView, @o0_2 Toolbar toolbar) {
        this.root = root;
        this.banner = banner;
        this.recycleView = recycleView;
        this.toolbar = toolbar;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static BackgroundPickerActivityBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static BackgroundPickerActivityBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the layout root, not the parent. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_background_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static BackgroundPickerActivityBinding bind(@o0_2 View rootView) {
        // On a break, id still holds the last id tried, which is the first missing view in the
        // order banner, recycleView, toolbar.
        int id;
        missingId:
        {
            id = R.id.banner;
            MyBannerView banner = c_2.a(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = c_2.a(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = c_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new BackgroundPickerActivityBinding((ConstraintLayout) rootView, banner, recycleView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
