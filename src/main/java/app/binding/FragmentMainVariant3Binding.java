/*
 * Gives typed access to the views of the fragment_main_variant_3 layout, whose root is a
 * ConstraintLayout holding thirteen required children. Callers either inflate the layout through
 * one of the two inflate methods, which both finish in bind, or pass an already inflated root
 * straight to bind. bind looks each child up by id in a fixed order and builds the object only
 * when every lookup succeeds. Otherwise it throws, naming the first id it could not find. Every
 * field is final and set once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lanbenix.adsmodule.MyNativeView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.solvenor.postermaker.wiget.AutoScrollViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainVariant3Binding implements ViewBinding {
    /**
     * The layout's own root. bind casts the view it is given to ConstraintLayout only after all
     * child lookups pass, so a root of another type fails with ClassCastException rather than a
     * missing-id error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AutoScrollViewPager autoScrollViewPager;

    @NonNull
    public final MyNativeView banner;

    @NonNull
    public final CardView btnCreateLogo;

    @NonNull
    public final CardView btnMyDesignFile;

    @NonNull
    public final CardView btnMyDesignImageFile;

    @NonNull
    public final CardView btnTemplate;

    @NonNull
    public final WormDotsIndicator dotIndicator;

    /**
     * The four guidelines are required like every other child, so removing one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final ConstraintLayout layoutTips;

    public FragmentMainVariant3Binding(@NonNull ConstraintLayout rootView,
            @NonNull AutoScrollViewPager autoScrollViewPager, @NonNull MyNativeView banner,
            @NonNull CardView btnCreateLogo, @NonNull CardView btnMyDesignFile,
            @NonNull CardView btnMyDesignImageFile, @NonNull CardView btnTemplate,
            @NonNull WormDotsIndicator dotIndicator, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull Guideline guideline4, @NonNull ImageView imgBanner,
            @NonNull ConstraintLayout layoutTips) {
        this.rootView = rootView;
        this.autoScrollViewPager = autoScrollViewPager;
        this.banner = banner;
        this.btnCreateLogo = btnCreateLogo;
        this.btnMyDesignFile = btnMyDesignFile;
        this.btnMyDesignImageFile = btnMyDesignImageFile;
        this.btnTemplate = btnTemplate;
        this.dotIndicator = dotIndicator;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.imgBanner = imgBanner;
        this.layoutTips = layoutTips;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout so callers need no cast.
     * The instance returned is the one held in rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout params
     * from a container and is attached nowhere.
     */
    @NonNull
    public static FragmentMainVariant3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, then adds the root
     * itself. If the inflater attached it, inflate would return the parent instead of the layout's
     * root, and bind would search the wrong tree.
     */
    @NonNull
    public static FragmentMainVariant3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_variant_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its lookup, so when a lookup returns null the break leaves id
     * holding exactly the id that failed. Lookups use ViewBindings.findChildViewById, which
     * searches below rootView but not rootView itself. For example, if both btnCreateLogo and
     * dotIndicator are absent, btnCreateLogo is checked third and dotIndicator seventh, so the
     * exception names btnCreateLogo.
     */
    @NonNull
    public static FragmentMainVariant3Binding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        missingId: {
            id = R.id.autoScrollViewPager;
            AutoScrollViewPager autoScrollViewPager = ViewBindings.findChildViewById(rootView, id);
            if (autoScrollViewPager == null) {
                break missingId;
            }

            id = R.id.banner;
            MyNativeView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btnCreateLogo;
            CardView btnCreateLogo = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateLogo == null) {
                break missingId;
            }

            id = R.id.btnMyDesignFile;
            CardView btnMyDesignFile = ViewBindings.findChildViewById(rootView, id);
            if (btnMyDesignFile == null) {
                break missingId;
            }

            id = R.id.btnMyDesignImageFile;
            CardView btnMyDesignImageFile = ViewBindings.findChildViewById(rootView, id);
            if (btnMyDesignImageFile == null) {
                break missingId;
            }

            id = R.id.btnTemplate;
            CardView btnTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnTemplate == null) {
                break missingId;
            }

            id = R.id.dotIndicator;
            WormDotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.imgBanner;
            ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.layout_tips;
            ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutTips == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null, so every argument meets
            // the constructor's @NonNull parameters.
            return new FragmentMainVariant3Binding((ConstraintLayout) rootView, autoScrollViewPager,
                    banner, btnCreateLogo, btnMyDesignFile, btnMyDesignImageFile, btnTemplate,
                    dotIndicator, guideline1, guideline2, guideline3, guideline4, imgBanner,
                    layoutTips);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
