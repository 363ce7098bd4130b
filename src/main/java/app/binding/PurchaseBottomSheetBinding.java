/*
 * Provides typed access to the purchase bottom sheet's crown image and five text views: app name,
 * description, price, subscribe label and tips. inflate builds the layout and always routes
 * through bind, which checks the six children in a fixed order. bind either returns a fully
 * populated instance or throws naming the first absent id. All fields are final and set once in
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class PurchaseBottomSheetBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView crownImage;

  /**
   * AppCompatTextView rather than TextView, so the views at these ids must be of that type;
   * findChildViewById's generic result is cast on assignment in bind and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subscribeText;

  @NonNull
  public final AppCompatTextView tipsText;

  public PurchaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crownImage, @NonNull AppCompatTextView appNameText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView subscribeText, @NonNull AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.crownImage = crownImage;
    this.appNameText = appNameText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.subscribeText = subscribeText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at inflation; attachment happens through
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // With all six views present the block returns; each null check breaks out with id still set
    // to the view that failed, e.g. a missing tvPrice after tvDes resolved reports tvPrice.
    missingId: {
      id = R.id.imgCrown;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      AppCompatTextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root cast runs last, after all six lookups have passed.
      return new PurchaseBottomSheetBinding((ConstraintLayout) rootView, crownImage, appNameText,
          descriptionText, priceText, subscribeText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
