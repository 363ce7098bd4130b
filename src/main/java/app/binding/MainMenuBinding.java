/*
 * Gives typed access to the main menu activity layout, whose root is a DrawerLayout containing a
 * NavigationView, a Toolbar, a FrameLayout, a ConstraintLayout, a Button and two ImageViews. Both
 * inflate methods finish in bind, which checks seven children by id in field order and throws
 * naming the first one absent. The root itself is stored twice, as rootView and as drawerLayout,
 * and is taken by cast rather than by lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.android.material.navigation.NavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainMenuBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final Button btnResetPurchase;

    @NonNull
    public final ConstraintLayout clGiftBox;

    /**
     * The same object as rootView. bind assigns both from the root view, not from an id lookup.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView imgGetPro;

    @NonNull
    public final ImageView imgSetting;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores arguments as given and checks nothing. bind passes the root, cast to DrawerLayout,
     * for both rootView and drawerLayout.
     */
    public MainMenuBinding(@NonNull DrawerLayout rootView, @NonNull Button btnResetPurchase,
            @NonNull ConstraintLayout clGiftBox, @NonNull DrawerLayout drawerLayout,
            @NonNull FrameLayout flContainer, @NonNull ImageView imgGetPro,
            @NonNull ImageView imgSetting, @NonNull NavigationView navView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnResetPurchase = btnResetPurchase;
        this.clGiftBox = clGiftBox;
        this.drawerLayout = drawerLayout;
        this.flContainer = flContainer;
        this.imgGetPro = imgGetPro;
        this.imgSetting = imgSetting;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the return type to DrawerLayout, so callers can open or close the drawer without a
     * cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by addView after inflating with attachToRoot false, so bind always receives the
     * DrawerLayout root and not the parent.
     */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order. For example, if imgGetPro and toolbar are both absent, imgGetPro
     * is checked fourth and toolbar seventh, so the exception names imgGetPro.
     */
    @NonNull
    public static MainMenuBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btnResetPurchase;
            Button btnResetPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPurchase == null) {
                break missingId;
            }

            id = R.id.clGiftBox;
            ConstraintLayout clGiftBox = ViewBindings.findChildViewById(rootView, id);
            if (clGiftBox == null) {
                break missingId;
            }

            // The root is not a descendant of itself, so findChildViewById cannot return it and it
            // is cast instead. A root of another type throws ClassCastException here, before
            // flContainer and the later children are checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.imgGetPro;
            ImageView imgGetPro = ViewBindings.findChildViewById(rootView, id);
            if (imgGetPro == null) {
                break missingId;
            }

            id = R.id.imgSetting;
            ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.navView;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting rootView again yields the same instance as drawerLayout.
            return new MainMenuBinding((DrawerLayout) rootView, btnResetPurchase, clGiftBox,
                    drawerLayout, flContainer, imgGetPro, imgSetting, navView, toolbar);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, so the
        // message points at a specific layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
