package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of activity_choose_poster_size. The banner is required here, so bind throws if
 * the layout lacks it.
 */
public final class ChoosePosterSizeActivityBinding implements b_2 {
    @o0_2
    public final ConstraintLayout root;

    @o0_2
    public final MyBannerView banner;

    @o0_2
    public final LinearLayout lnGroup;

    @o0_2
    public final Toolbar toolbar;

    public ChoosePosterSizeActivityBinding(@o0_2 ConstraintLayout root, @o0_2 MyBannerView banner,
            @o0_2 LinearLayout lnGroup, @o0_2 Toolbar toolbar) {
        this.root = root;
        this.banner = banner;
        this.lnGroup = lnGroup;
        this.toolbar = toolbar;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static ChoosePosterSizeActivityBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ChoosePosterSizeActivityBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned root is the layout's own. Adding to parent happens
        // afterwards and needs parent non-null.
        View root = inflater.inflate(R.layout.activity_choose_poster_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ChoosePosterSizeActivityBinding bind(@o0_2 View rootView) {
        int id;
        // id always holds the id of the lookup just tried, so a break reports the first missing
        // view of banner, ln_group and toolbar.
        missingId:
        {
            id = R.id.banner;
            MyBannerView banner = c_2.a(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ln_group;
            LinearLayout lnGroup = c_2.a(rootView, id);
            if (lnGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = c_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ChoosePosterSizeActivityBinding((ConstraintLayout) rootView, banner, lnGroup, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
