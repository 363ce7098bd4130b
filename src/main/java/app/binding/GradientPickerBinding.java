/*
 * Collects typed references to the gradient picker screen: toolbar, apply button, start and end
 * colour images with a swap image, four direction images in a linear-direction group, a seek bar
 * in a radial-radius group, a linear/radial radio group, and a preview area. inflate builds the
 * layout and passes its root to bind, which looks up each view and throws on the first required
 * one missing. The banner is the one optional view: it is looked up but never checked, so its
 * field may be null while every other field is guaranteed non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GradientPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nullable because bind stores whatever the lookup returns without checking; code using it
     * must test for null first, while all other fields are already checked.
     */
    @Nullable
    public final MyBannerView banner;

    @NonNull
    public final Button btnApply;

    /**
     * The four direction images follow; bind requires all of them, so a layout that drops one
     * fails at bind time rather than on first use.
     */
    @NonNull
    public final ImageView imgDirDown;

    @NonNull
    public final ImageView imgDirDownLeft;

    @NonNull
    public final ImageView imgDirDownRight;

    @NonNull
    public final ImageView imgDirRight;

    @NonNull
    public final ImageView imgEndColor;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final ImageView imgStartColor;

    @NonNull
    public final ImageView imgSwap;

    @NonNull
    public final LinearLayout layoutLinearDirection;

    /**
     * Preview container; tvPreview and imgPreview are separate fields, and bind does not check
     * that they sit inside it.
     */
    @NonNull
    public final ConstraintLayout layoutPreview;

    @NonNull
    public final LinearLayout layoutRadialRadius;

    /**
     * The radio group and its two buttons are bound separately, so callers can listen on the group
     * and also read or set either button directly.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbLinear;

    @NonNull
    public final RadioButton rbRadial;

    @NonNull
    public final SeekBar seekBarRadial;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPreview;

    /**
     * Takes views already resolved by bind; calling it directly skips every presence check, so
     * nothing but the annotations guards against null arguments.
     */
    public GradientPickerBinding(@NonNull ConstraintLayout rootView,
                                  @Nullable MyBannerView banner,
                                  @NonNull Button btnApply,
                                  @NonNull ImageView imgDirDown,
                                  @NonNull ImageView imgDirDownLeft,
                                  @NonNull ImageView imgDirDownRight,
                                  @NonNull ImageView imgDirRight,
                                  @NonNull ImageView imgEndColor,
                                  @NonNull ImageView imgPreview,
                                  @NonNull ImageView imgStartColor,
                                  @NonNull ImageView imgSwap,
                                  @NonNull LinearLayout layoutLinearDirection,
                                  @NonNull ConstraintLayout layoutPreview,
                                  @NonNull LinearLayout layoutRadialRadius,
                                  @NonNull RadioGroup radioGroup,
                                  @NonNull RadioButton rbLinear,
                                  @NonNull RadioButton rbRadial,
                                  @NonNull SeekBar seekBarRadial,
                                  @NonNull Toolbar toolbar,
                                  @NonNull TextView tvPreview) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnApply = btnApply;
        this.imgDirDown = imgDirDown;
        this.imgDirDownLeft = imgDirDownLeft;
        this.imgDirDownRight = imgDirDownRight;
        this.imgDirRight = imgDirRight;
        this.imgEndColor = imgEndColor;
        this.imgPreview = imgPreview;
        this.imgStartColor = imgStartColor;
        this.imgSwap = imgSwap;
        this.layoutLinearDirection = layoutLinearDirection;
        this.layoutPreview = layoutPreview;
        this.layoutRadialRadius = layoutRadialRadius;
        this.radioGroup = radioGroup;
        this.rbLinear = rbLinear;
        this.rbRadial = rbRadial;
        this.seekBarRadial = seekBarRadial;
        this.toolbar = toolbar;
        this.tvPreview = tvPreview;
    }

    /**
     * Returns the root cast in bind, so callers get a ConstraintLayout without casting again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GradientPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the root receives no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GradientPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is used only to derive layout parameters; the manual addView below attaches
        // when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_gradient_picker_activty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GradientPickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so on a break the message below names exactly the
        // view that was missing; later views are then not looked up.
        missingId: {
            id = R.id.banner;
            // No null check here: a missing banner leaves the local null and the walk continues,
            // which is why the field is Nullable.
            MyBannerView banner = (MyBannerView) ViewBindings.findChildViewById(rootView, id);
            id = R.id.btnApply;
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            // Lookups go in alphabetical order of id names, not screen order, so when several
            // views are missing the error names the alphabetically first of them, banner excluded
            // since it is never reported.
            id = R.id.imgDirDown;
            ImageView imgDirDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDirDown == null) {
                break missingId;
            }

            id = R.id.imgDirDownLeft;
            ImageView imgDirDownLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDirDownLeft == null) {
                break missingId;
            }

            id = R.id.imgDirDownRigh;
            ImageView imgDirDownRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDirDownRight == null) {
                break missingId;
            }

            id = R.id.imgDirRight;
            ImageView imgDirRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDirRight == null) {
                break missingId;
            }

            id = R.id.imgEndColor;
            ImageView imgEndColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgEndColor == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.imgStartColor;
            ImageView imgStartColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStartColor == null) {
                break missingId;
            }

            id = R.id.imgSwap;
            ImageView imgSwap = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSwap == null) {
                break missingId;
            }

            id = R.id.layout_linear_direction;
            LinearLayout layoutLinearDirection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLinearDirection == null) {
                break missingId;
            }

            id = R.id.layout_preview;
            ConstraintLayout layoutPreview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }

            id = R.id.layout_radial_radius;
            LinearLayout layoutRadialRadius = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRadialRadius == null) {
                break missingId;
            }

            // The radio group is resolved before its buttons, but each lookup searches from
            // rootView, so the order affects only which missing view is reported first.
            id = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rbLinear;
            RadioButton rbLinear = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbLinear == null) {
                break missingId;
            }

            id = R.id.rbRadial;
            RadioButton rbRadial = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbRadial == null) {
                break missingId;
            }

            id = R.id.seekBarRadial;
            SeekBar seekBarRadial = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBarRadial == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPreview;
            TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the cast requires the layout
            // root to be a ConstraintLayout, or this throws ClassCastException after all lookups
            // succeeded.
            return new GradientPickerBinding((ConstraintLayout) rootView, banner, btnApply, imgDirDown, imgDirDownLeft, imgDirDownRight, imgDirRight, imgEndColor, imgPreview, imgStartColor, imgSwap, layoutLinearDirection, layoutPreview, layoutRadialRadius, radioGroup, rbLinear, rbRadial, seekBarRadial, toolbar, tvPreview);
        }
        // Reached only by a break; getResourceName turns the numeric id into a readable resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
