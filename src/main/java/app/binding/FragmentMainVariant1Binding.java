/*
 * Gives typed, direct access to the views of the fragment_main_variant_1 layout: a paging view,
 * its worm-style dots indicator, a MyNativeView, four CardViews, four Guidelines, an image and a
 * tips container. Each inflate overload builds the tree and passes it to bind. bind finds thirteen
 * child views by id in a fixed order and throws at the first one it cannot find. The constructor
 * only stores references, and every field is final.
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

public final class FragmentMainVariant1Binding implements ViewBinding {
  /**
   * The top-level view of the tree passed to bind, cast to ConstraintLayout. getRoot returns this
   * same object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the view whose id is autoScrollViewPager, so the field name and the id name
   * differ.
   */
  @NonNull
  public final AutoScrollViewPager viewPager;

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

  /**
   * Stores the views without checking them. The four CardView and four Guideline parameters sit
   * next to each other, so passing two of them in swapped order would still compile but would
   * point fields at the wrong views.
   */
  public FragmentMainVariant1Binding(@NonNull ConstraintLayout root,
      @NonNull AutoScrollViewPager viewPager, @NonNull MyNativeView banner,
      @NonNull CardView btnCreateLogo, @NonNull CardView btnMyDesignFile,
      @NonNull CardView btnMyDesignImageFile, @NonNull CardView btnTemplate,
      @NonNull WormDotsIndicator dotIndicator, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView imgBanner, @NonNull ConstraintLayout layoutTips) {
    this.root = root;
    this.viewPager = viewPager;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainVariant1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainVariant1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root. Attaching
    // is done in the next step, so the value handed to bind is always the layout root itself.
    View root = inflater.inflate(R.layout.fragment_main_variant_1, parent, false);
    // parent must not be null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and which contains all thirteen ids. When
   * several ids are missing, only the first one in the order below is reported.
   */
  @NonNull
  public static FragmentMainVariant1Binding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // If this lookup fails, the error names autoScrollViewPager, the resource id, rather than
      // the field name viewPager.
      id = R.id.autoScrollViewPager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      // Guidelines are views too, so a layout that drops one of these four fails here like any
      // other missing child.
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

      // The id uses an underscore, layout_tips, while the field is camel-cased. Keep this lookup
      // on the resource name if either one is renamed.
      id = R.id.layout_tips;
      ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The arguments must follow the
      // constructor's parameter order, which is not the same as the order of the lookups above.
      return new FragmentMainVariant1Binding((ConstraintLayout) rootView, viewPager, banner,
          btnCreateLogo, btnMyDesignFile, btnMyDesignImageFile, btnTemplate, dotIndicator,
          guideline1, guideline2, guideline3, guideline4, imgBanner, layoutTips);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
