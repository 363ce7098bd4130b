/*
 * Gives typed, direct access to the views of the fragment_main_variant_2 layout. Besides the
 * shared MyNativeView, four CardViews and four Guidelines, it holds a container, two images and
 * two text views that the other main variant does not have. Each inflate overload builds the tree
 * and passes it to bind. bind finds fourteen child views by id in a fixed order and stops with an
 * exception at the first one that is missing. Every field is final and is set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lanbenix.adsmodule.MyNativeView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainVariant2Binding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout root;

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
  public final FrameLayout flGetPro;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgBannerIap;

  @NonNull
  public final ImageView imgGetPro;

  @NonNull
  public final TextView tvProDes1;

  @NonNull
  public final TextView tvProDes2;

  /**
   * Assigns the parameters to fields with no checks. Four CardViews, four Guidelines, two
   * ImageViews and two TextViews share types, so the compiler would accept any of them in swapped
   * order and fields would silently point at the wrong views.
   */
  public FragmentMainVariant2Binding(@NonNull ConstraintLayout root, @NonNull MyNativeView banner,
      @NonNull CardView btnCreateLogo, @NonNull CardView btnMyDesignFile,
      @NonNull CardView btnMyDesignImageFile, @NonNull CardView btnTemplate,
      @NonNull FrameLayout flGetPro, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView imgBannerIap,
      @NonNull ImageView imgGetPro, @NonNull TextView tvProDes1, @NonNull TextView tvProDes2) {
    this.root = root;
    this.banner = banner;
    this.btnCreateLogo = btnCreateLogo;
    this.btnMyDesignFile = btnMyDesignFile;
    this.btnMyDesignImageFile = btnMyDesignImageFile;
    this.btnTemplate = btnTemplate;
    this.flGetPro = flGetPro;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imgBannerIap = imgBannerIap;
    this.imgGetPro = imgGetPro;
    this.tvProDes1 = tvProDes1;
    this.tvProDes2 = tvProDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainVariant2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a non-null parent only shapes the root's layout params. The inflater returns the
    // layout root itself, so what bind receives is always the ConstraintLayout from the layout,
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_main_variant_2, parent, false);
    // A true flag with a null parent fails here on addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout and contains all fourteen ids. A root of another type
   * fails on the cast in the final constructor call.
   */
  @NonNull
  public static FragmentMainVariant2Binding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    // The labelled block makes each null result jump straight to the throw after it. For example,
    // if only tvProDes2 is absent, the first thirteen lookups succeed, then id is set to
    // R.id.tvProDes2 and the break reports that name.
    missingId: {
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

      id = R.id.flGetPro;
      FrameLayout flGetPro = ViewBindings.findChildViewById(rootView, id);
      if (flGetPro == null) {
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

      // imgBannerIap, imgGetPro, flGetPro and the two description text views exist only in this
      // variant's layout. A tree inflated from the other variant fails at the flGetPro lookup,
      // well before it reaches these.
      id = R.id.imgBannerIap;
      ImageView imgBannerIap = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerIap == null) {
        break missingId;
      }

      id = R.id.imgGetPro;
      ImageView imgGetPro = ViewBindings.findChildViewById(rootView, id);
      if (imgGetPro == null) {
        break missingId;
      }

      id = R.id.tvProDes1;
      TextView tvProDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProDes1 == null) {
        break missingId;
      }

      id = R.id.tvProDes2;
      TextView tvProDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProDes2 == null) {
        break missingId;
      }

      // Each argument must line up with the constructor's parameter list, which matches the lookup
      // order here.
      return new FragmentMainVariant2Binding((ConstraintLayout) rootView, banner, btnCreateLogo,
          btnMyDesignFile, btnMyDesignImageFile, btnTemplate, flGetPro, guideline1, guideline2,
          guideline3, guideline4, imgBannerIap, imgGetPro, tvProDes1, tvProDes2);
    }
    // The full resource name, not the raw integer, goes into the message, so a missing view can be
    // traced straight to its id in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
