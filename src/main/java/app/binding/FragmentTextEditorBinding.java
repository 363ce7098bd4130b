/*
 * Gives typed access to the text editor fragment layout: six included sub-layouts, each wrapped in
 * its own binding class, plus a LinearLayout menu and six TextView labels. Both inflate methods
 * finish in bind, which finds every child by id in a fixed order. For each include, bind calls
 * that sub-layout's bind as soon as its view is found. The object is built only after every lookup
 * passes, and the first absent id is reported in a thrown NullPointerException. The root is kept
 * as a plain View and never cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTextEditorBinding implements ViewBinding {
    /**
     * Any View type is accepted as root, since bind stores it without a cast.
     */
    @NonNull
    public final View rootView;

    /**
     * This and the next five fields are nested bindings, each wrapping the view found under its
     * include id. The views inside an include are reached through that binding's own fields.
     */
    @NonNull
    public final Text3dBinding layoutText3d;

    @NonNull
    public final TextBackgroundBinding layoutTextBackground;

    @NonNull
    public final TextColorBinding layoutTextColor;

    @NonNull
    public final TextControlBinding layoutTextControl;

    @NonNull
    public final TextFontsBinding layoutTextFonts;

    @NonNull
    public final LayoutTextShadowBinding layoutTextShadow;

    /**
     * Not the layout's root despite its name: it is the LinearLayout child found under
     * R.id.layout_text_editor_menu.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tv3DEffect;

    @NonNull
    public final TextView tvBG;

    @NonNull
    public final TextView tvColors;

    @NonNull
    public final TextView tvControls;

    @NonNull
    public final TextView tvFonts;

    @NonNull
    public final TextView tvShadow;

    /**
     * Parameter order differs from field order, with root placed between layoutTextControl and
     * layoutTextFonts, and bind passes its arguments in that same order. The six trailing
     * TextViews share one type, so swapping two of them still compiles but binds the wrong label
     * to each field.
     */
    public FragmentTextEditorBinding(@NonNull View rootView, @NonNull Text3dBinding layoutText3d,
            @NonNull TextBackgroundBinding layoutTextBackground,
            @NonNull TextColorBinding layoutTextColor,
            @NonNull TextControlBinding layoutTextControl, @NonNull LinearLayout root,
            @NonNull TextFontsBinding layoutTextFonts, @NonNull LayoutTextShadowBinding layoutTextShadow,
            @NonNull TextView tv3DEffect, @NonNull TextView tvBG, @NonNull TextView tvColors,
            @NonNull TextView tvControls, @NonNull TextView tvFonts, @NonNull TextView tvShadow) {
        this.rootView = rootView;
        this.layoutText3d = layoutText3d;
        this.layoutTextBackground = layoutTextBackground;
        this.layoutTextColor = layoutTextColor;
        this.layoutTextControl = layoutTextControl;
        this.root = root;
        this.layoutTextFonts = layoutTextFonts;
        this.layoutTextShadow = layoutTextShadow;
        this.tv3DEffect = tv3DEffect;
        this.tvBG = tvBG;
        this.tvColors = tvColors;
        this.tvControls = tvControls;
        this.tvFonts = tvFonts;
        this.tvShadow = tvShadow;
    }

    /**
     * Returns the untyped root, so a caller needing a specific layout type must cast it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the root is neither given parent layout
     * params nor attached.
     */
    @NonNull
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only for layout params. Attaching is done by addView
     * afterward, so bind receives the layout's own root rather than the parent.
     */
    @NonNull
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Include targets are looked up as plain View, because only the sub-binding's bind knows their
     * concrete type. Sub-bindings are created in order as their views are found, before the
     * TextViews are checked. For example, if tvBG is absent, all six sub-bindings have already
     * been built and are dropped when the exception names tvBG.
     */
    @NonNull
    public static FragmentTextEditorBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        missingId: {
            id = R.id.layoutText3d;
            View layoutText3d = ViewBindings.findChildViewById(rootView, id);
            if (layoutText3d == null) {
                break missingId;
            }
            // Wrapping right after the null check ties the sub-binding to the view inside this
            // root, never to a separate inflation.
            Text3dBinding binding_layoutText3d = Text3dBinding.bind(layoutText3d);

            id = R.id.layoutTextBackground;
            View layoutTextBackground = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextBackground == null) {
                break missingId;
            }
            TextBackgroundBinding binding_layoutTextBackground = TextBackgroundBinding.bind(layoutTextBackground);

            id = R.id.layoutTextColor;
            View layoutTextColor = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextColor == null) {
                break missingId;
            }
            TextColorBinding binding_layoutTextColor = TextColorBinding.bind(layoutTextColor);

            id = R.id.layoutTextControl;
            View layoutTextControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextControl == null) {
                break missingId;
            }
            TextControlBinding binding_layoutTextControl = TextControlBinding.bind(layoutTextControl);

            // The lookup uses R.id.layout_text_editor_menu, so that id, not the field name root,
            // appears in the error message.
            id = R.id.layout_text_editor_menu;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.layoutTextFonts;
            View layoutTextFonts = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextFonts == null) {
                break missingId;
            }
            TextFontsBinding binding_layoutTextFonts = TextFontsBinding.bind(layoutTextFonts);

            id = R.id.layoutTextShadow;
            View layoutTextShadow = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextShadow == null) {
                break missingId;
            }
            LayoutTextShadowBinding binding_layoutTextShadow = LayoutTextShadowBinding.bind(layoutTextShadow);

            id = R.id.tv3DEffect;
            TextView tv3DEffect = ViewBindings.findChildViewById(rootView, id);
            if (tv3DEffect == null) {
                break missingId;
            }

            id = R.id.tvBG;
            TextView tvBG = ViewBindings.findChildViewById(rootView, id);
            if (tvBG == null) {
                break missingId;
            }

            id = R.id.tvColors;
            TextView tvColors = ViewBindings.findChildViewById(rootView, id);
            if (tvColors == null) {
                break missingId;
            }

            id = R.id.tvControls;
            TextView tvControls = ViewBindings.findChildViewById(rootView, id);
            if (tvControls == null) {
                break missingId;
            }

            id = R.id.tvFonts;
            TextView tvFonts = ViewBindings.findChildViewById(rootView, id);
            if (tvFonts == null) {
                break missingId;
            }

            id = R.id.tvShadow;
            TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
            if (tvShadow == null) {
                break missingId;
            }

            return new FragmentTextEditorBinding(rootView, binding_layoutText3d, binding_layoutTextBackground, binding_layoutTextColor, binding_layoutTextControl, root, binding_layoutTextFonts, binding_layoutTextShadow, tv3DEffect, tvBG, tvColors, tvControls, tvFonts, tvShadow);
        }
        // id still holds the value from the failed lookup, and getResourceName turns it into a
        // readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
