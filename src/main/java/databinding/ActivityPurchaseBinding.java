/*
 * Wraps the views of the weekly paywall layout in typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind resolves every required view
 * by id in a fixed order and fails on the first one that is absent. The included loading overlay
 * is found as a plain view and handed to LayoutLoadingBinding.bind, so its own required child is
 * checked too. Once built, the binding hands out these references and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

/**
 * Binds activity_purchase: the weekly paywall with its feature list, price and purchase button.
 */
public final class ActivityPurchaseBinding implements ViewBinding {

  /**
   * The layout's top view, which bind casts to ConstraintLayout and getRoot returns.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView btnClose;

  @NonNull public final ImageView imgBanner;

  @NonNull public final ConstraintLayout layoutPreview;

  @NonNull public final LinearLayout layoutContent;

  @NonNull public final LinearLayout layoutLeftColumn;

  @NonNull public final TextView layoutRightColumn;

  @NonNull public final RecyclerView rvFeatures;

  @NonNull public final TextView tvDescription;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvPriceInfo;

  @NonNull public final Button btnPurchase;

  @NonNull public final TextView tvTerms;

  /**
   * A child binding over the included loading overlay rather than a bare view, giving access to
   * its progress bar.
   */
  @NonNull public final LayoutLoadingBinding llLoading;

  /**
   * Private: instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView imgBanner, @NonNull ConstraintLayout layoutPreview, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutLeftColumn, @NonNull TextView layoutRightColumn, @NonNull RecyclerView rvFeatures, @NonNull TextView tvDescription, @NonNull TextView tvPrice, @NonNull TextView tvPriceInfo, @NonNull Button btnPurchase, @NonNull TextView tvTerms, @NonNull LayoutLoadingBinding llLoading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBanner = imgBanner;
    this.layoutPreview = layoutPreview;
    this.layoutContent = layoutContent;
    this.layoutLeftColumn = layoutLeftColumn;
    this.layoutRightColumn = layoutRightColumn;
    this.rvFeatures = rvFeatures;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvPriceInfo = tvPriceInfo;
    this.btnPurchase = btnPurchase;
    this.tvTerms = tvTerms;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching
    // happens separately below, so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root that carries all the ids below.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. When a lookup comes back null, the break leaves id
    // naming exactly that view for the error message.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLeftColumn;
      LinearLayout layoutLeftColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftColumn == null) {
        break missingId;
      }

      id = R.id.layoutRightColumn;
      TextView layoutRightColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightColumn == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.llLoading;
      View llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }
      // Can throw on its own if the overlay lacks its progress bar, naming that id instead.
      LayoutLoadingBinding llLoading = LayoutLoadingBinding.bind(llLoadingView);

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, btnClose, imgBanner, layoutPreview, layoutContent, layoutLeftColumn, layoutRightColumn, rvFeatures, tvDescription, tvPrice, tvPriceInfo, btnPurchase, tvTerms, llLoading);
    }
    // Example: if btnClose is found but imgBanner is not, id still holds R.id.imgBanner here, and
    // the message ends with its full resource name of the form package:id/imgBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
