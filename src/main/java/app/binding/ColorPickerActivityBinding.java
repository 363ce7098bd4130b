/*
 * Binds the color picker screen: a ConstraintLayout root with a button, an image view, a
 * RecyclerView, a Toolbar and a text view, all required, plus an optional banner. inflate creates
 * the tree and defers to bind. bind looks up the banner without checking it, then resolves the
 * required views in order and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorPickerActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nullable, unlike every other field: bind stores whatever the banner lookup returns, so code
     * using it must handle null.
     */
    @Nullable
    public final MyBannerView banner;

    @NonNull
    public final Button btnPickOther;

    @NonNull
    public final ImageView imgColor;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCurrentColor;

    /**
     * banner may be null here; all other arguments are expected to be non-null.
     */
    public ColorPickerActivityBinding(@NonNull ConstraintLayout root, @Nullable MyBannerView banner,
            @NonNull Button btnPickOther, @NonNull ImageView imgColor, @NonNull RecyclerView recycleView,
            @NonNull Toolbar toolbar, @NonNull TextView tvCurrentColor) {
        this.root = root;
        this.banner = banner;
        this.btnPickOther = btnPickOther;
        this.imgColor = imgColor;
        this.recycleView = recycleView;
        this.toolbar = toolbar;
        this.tvCurrentColor = tvCurrentColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ColorPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation itself never attaches; when attachToParent is true, addView below attaches to
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerActivityBinding bind(@NonNull View rootView) {
        // Looked up before the labeled block and never checked, so a layout without a banner still
        // binds successfully, with banner set to null.
        MyBannerView banner = ViewBindings.findChildViewById(rootView, R.id.banner);
        // Only the required lookups assign id, so an error message can never name the banner.
        int id;
        missingId:
        {
            // Required views are checked in the order btnPickOther, imgColor, recycleView,
            // toolbar, tvCurrentColor; for example, if imgColor and toolbar are both missing, the
            // message names imgColor.
            id = R.id.btnPickOther;
            Button btnPickOther = ViewBindings.findChildViewById(rootView, id);
            if (btnPickOther == null) {
                break missingId;
            }

            id = R.id.imgColor;
            ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
            if (imgColor == null) {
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

            id = R.id.tvCurrentColor;
            TextView tvCurrentColor = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentColor == null) {
                break missingId;
            }

            // The banner is passed through as found, null or not; the root is cast to
            // ConstraintLayout only here.
            return new ColorPickerActivityBinding((ConstraintLayout) rootView, banner, btnPickOther, imgColor, recycleView, toolbar, tvCurrentColor);
        }
        // Reached only after a required lookup fails; id names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
