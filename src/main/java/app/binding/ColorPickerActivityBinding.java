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

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of activity_color_picker. banner is optional here, while bind requires all the
 * other children.
 */
public final class ColorPickerActivityBinding implements b_2 {
    @o0_2
    public final ConstraintLayout root;

    @q0_2
    public final MyBannerView banner;

    @o0_2
    public final Button btnPickOther;

    @o0_2
    public final ImageView imgColor;

    @o0_2
    public final RecyclerView recycleView;

    @o0_2
    public final Toolbar toolbar;

    @o0_2
    public final TextView tvCurrentColor;

    public ColorPickerActivityBinding(@o0_2 ConstraintLayout root, @q0_2 MyBannerView banner,
            @o0_2 Button btnPickOther, @o0_2 ImageView imgColor, @o0_2 RecyclerView recycleView,
            @o0_2 Toolbar toolbar, @o0_2 TextView tvCurrentColor) {
        this.root = root;
        this.banner = banner;
        this.btnPickOther = btnPickOther;
        this.imgColor = imgColor;
        this.recycleView = recycleView;
        this.toolbar = toolbar;
        this.tvCurrentColor = tvCurrentColor;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static ColorPickerActivityBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ColorPickerActivityBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ColorPickerActivityBinding bind(@o0_2 View rootView) {
        // The banner is looked up outside the labeled block and never null-checked, so a layout
        // without a banner still binds and the field holds null. Callers must check it.
        MyBannerView banner = c_2.a(rootView, R.id.banner);
        int id;
        // id is set before each required lookup, so a break leaves it naming the first missing
        // view, reported by resource name.
        missingId:
        {
            id = R.id.btnPickOther;
            Button btnPickOther = c_2.a(rootView, id);
            if (btnPickOther == null) {
                break missingId;
            }

            id = R.id.imgColor;
            ImageView imgColor = c_2.a(rootView, id);
            if (imgColor == null) {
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

            id = R.id.tvCurrentColor;
            TextView tvCurrentColor = c_2.a(rootView, id);
            if (tvCurrentColor == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ColorPickerActivityBinding((ConstraintLayout) rootView, banner, btnPickOther, imgColor, recycleView, toolbar, tvCurrentColor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
