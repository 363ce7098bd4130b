/*
 * Binds the main screen layout: an auto-scrolling pager with a dots indicator, a banner image, a
 * MyNativeView stored under the banner id, four menu buttons and a tips container. inflate builds
 * the layout and hands its root to bind, which looks up the nine child views in alphabetical order
 * of their ids and throws on the first missing one. The pager and the dots indicator are separate
 * fields and nothing here connects them, so any linking is left to the code that uses this
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyNativeView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.solvenor.postermaker.wiget.AutoScrollViewPager;
import com.solvenor.postermaker.wiget.MainMenuButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBaselineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Custom pager type; bind casts the view found under this id to it, so the layout must declare
     * that class there.
     */
    @NonNull
    public final AutoScrollViewPager autoScrollViewPager;

    /**
     * The field is named banner but holds a MyNativeView; the type, not the name, decides which
     * methods callers can use.
     */
    @NonNull
    public final MyNativeView banner;

    /**
     * The four MainMenuButton fields are required independently; removing any one from the layout
     * makes bind throw.
     */
    @NonNull
    public final MainMenuButton btnCreateLogo;

    @NonNull
    public final MainMenuButton btnMyDesignFile;

    @NonNull
    public final MainMenuButton btnMyDesignImageFile;

    @NonNull
    public final MainMenuButton btnTemplate;

    @NonNull
    public final WormDotsIndicator dotIndicator;

    @NonNull
    public final ImageView imgBanner;

    /**
     * layoutTips is a ConstraintLayout like the root, but a separate view found among the root's
     * children.
     */
    @NonNull
    public final ConstraintLayout layoutTips;

    /**
     * Takes already-found views and performs no checks, so only bind guarantees the non-null
     * contract.
     */
    public MainBaselineBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AutoScrollViewPager autoScrollViewPager,
                                @NonNull MyNativeView banner,
                                @NonNull MainMenuButton btnCreateLogo,
                                @NonNull MainMenuButton btnMyDesignFile,
                                @NonNull MainMenuButton btnMyDesignImageFile,
                                @NonNull MainMenuButton btnTemplate,
                                @NonNull WormDotsIndicator dotIndicator,
                                @NonNull ImageView imgBanner,
                                @NonNull ConstraintLayout layoutTips) {
        this.rootView = rootView;
        this.autoScrollViewPager = autoScrollViewPager;
        this.banner = banner;
        this.btnCreateLogo = btnCreateLogo;
        this.btnMyDesignFile = btnMyDesignFile;
        this.btnMyDesignImageFile = btnMyDesignImageFile;
        this.btnTemplate = btnTemplate;
        this.dotIndicator = dotIndicator;
        this.imgBanner = imgBanner;
        this.layoutTips = layoutTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBaselineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBaselineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent supplies only layout parameters; attachment is manual, so the binding always
        // wraps the inflated root.
        View root = inflater.inflate(R.layout.fragment_main_baseline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBaselineBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here with id still naming that view, so the exception
        // identifies it; views after it are not searched.
        missingId: {
            id = R.id.autoScrollViewPager;
            AutoScrollViewPager autoScrollViewPager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
            if (autoScrollViewPager == null) {
                break missingId;
            }

            id = R.id.banner;
            MyNativeView banner = (MyNativeView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btnCreateLogo;
            MainMenuButton btnCreateLogo = (MainMenuButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCreateLogo == null) {
                break missingId;
            }

            id = R.id.btnMyDesignFile;
            MainMenuButton btnMyDesignFile = (MainMenuButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMyDesignFile == null) {
                break missingId;
            }

            id = R.id.btnMyDesignImageFile;
            MainMenuButton btnMyDesignImageFile = (MainMenuButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMyDesignImageFile == null) {
                break missingId;
            }

            id = R.id.btnTemplate;
            MainMenuButton btnTemplate = (MainMenuButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTemplate == null) {
                break missingId;
            }

            id = R.id.dotIndicator;
            WormDotsIndicator dotIndicator = (WormDotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.imgBanner;
            ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.layout_tips;
            ConstraintLayout layoutTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTips == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; a root of another type throws
            // ClassCastException even though every child was found.
            return new MainBaselineBinding((ConstraintLayout) rootView, autoScrollViewPager, banner, btnCreateLogo, btnMyDesignFile, btnMyDesignImageFile, btnTemplate, dotIndicator, imgBanner, layoutTips);
        }
        // Runs only after a break; the readable resource name replaces the numeric id in the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
