/*
 * Gives typed access to the my design activity layout, whose ConstraintLayout root holds a banner
 * view, a LinearLayout, a TextView, a RecyclerView and a Toolbar. Both inflate methods finish in
 * bind, which checks five children by id in field order, exposes the root as both rootView and
 * root, and throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyDesignBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyCollapsibleBannerView banner;

    @NonNull
    public final LinearLayout layoutMessage;

    /**
     * Same object as rootView. bind casts the root once for this field and again for rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMessage;

    /**
     * Stores arguments without checks. bind passes the same root view for rootView and root.
     */
    public MyDesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull MyCollapsibleBannerView banner, @NonNull LinearLayout layoutMessage,
            @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.banner = banner;
        this.layoutMessage = layoutMessage;
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to the inflater only for layout params, then attaches with addView, so
     * bind gets the layout's root rather than the parent.
     */
    @NonNull
    public static MyDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if recyclerView and tvMessage are both absent, recyclerView is checked third
     * and tvMessage fifth, so the exception names recyclerView.
     */
    @NonNull
    public static MyDesignBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        missingId: {
            id = R.id.banner;
            MyCollapsibleBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.layout_message;
            LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }

            // Cast instead of looked up because findChildViewById searches only below the root. A
            // root of another type throws ClassCastException here, before recyclerView, toolbar
            // and tvMessage are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // All five lookups have succeeded by this point, so every argument is non-null.
            return new MyDesignBinding((ConstraintLayout) rootView, banner, layoutMessage, root,
                    recyclerView, toolbar, tvMessage);
        }
        // getResourceName converts the id of the failed lookup into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
