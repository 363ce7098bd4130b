/*
 * Binds the background picker screen: a ConstraintLayout root with a banner, a RecyclerView and a
 * Toolbar, all required. inflate creates the tree and passes it to bind, which looks up each child
 * under the root and either returns a fully populated binding or throws naming the first absent
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackgroundPickerActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MyBannerView banner;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes already resolved views; it does no lookups or checks of its own beyond storing them.
     */
    public BackgroundPickerActivityBinding(@NonNull ConstraintLayout root, @NonNull MyBannerView banner,
            @NonNull RecyclerView recycleView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.banner = banner;
        this.recycleView = recycleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BackgroundPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, leaving the view detached for the caller to
        // attach later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundPickerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached by the inflater itself; attachToParent only triggers the
        // addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_background_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundPickerActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked in the order banner, recycleView, toolbar; the first null causes the break
            // with id still naming that view.
            id = R.id.banner;
            MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all three children are found, so a
            // wrongly typed root surfaces as ClassCastException here rather than earlier.
            return new BackgroundPickerActivityBinding((ConstraintLayout) rootView, banner, recycleView, toolbar);
        }
        // Builds the error text from the ID left in id by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
