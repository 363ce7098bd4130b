/*
 * Binds the poster size chooser screen, a ConstraintLayout root with a banner, a LinearLayout
 * named lnGroup and a Toolbar, all required. The inflate overloads create the tree and route it
 * through bind, which resolves every child and throws on the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChoosePosterSizeActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MyBannerView banner;

    @NonNull
    public final LinearLayout lnGroup;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives resolved views from bind or from a caller that already has them; no null checks are
     * done here.
     */
    public ChoosePosterSizeActivityBinding(@NonNull ConstraintLayout root, @NonNull MyBannerView banner,
            @NonNull LinearLayout lnGroup, @NonNull Toolbar toolbar) {
        this.root = root;
        this.banner = banner;
        this.lnGroup = lnGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChoosePosterSizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoosePosterSizeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; attachment happens only through addView when
        // attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_choose_poster_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoosePosterSizeActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order is banner, ln_group, toolbar; the resource ID ln_group maps to the field
            // lnGroup.
            id = R.id.banner;
            MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ln_group;
            LinearLayout lnGroup = ViewBindings.findChildViewById(rootView, id);
            if (lnGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the root cast to ConstraintLayout
            // happens only at this point.
            return new ChoosePosterSizeActivityBinding((ConstraintLayout) rootView, banner, lnGroup, toolbar);
        }
        // The resource name of whichever ID was current at the break is placed in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
