/*
 * Gives typed, non-null access to the views of the yearly/weekly paywall layout. inflate creates
 * the view tree and passes it to bind. bind looks up each required view by id in declaration order
 * and throws on the first one missing. The loading overlay is bound through LayoutLoadingBinding,
 * so a missing progress bar fails there. The finished object holds only final view references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

/**
 * Binds yearly_purchase: the yearly/weekly paywall with its plans, free-trial switch and purchase button.
 */
public final class YearlyPurchaseBinding implements ViewBinding {

  /**
   * The layout's top-level view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView ivBackground;

  @NonNull public final ImageView btnBack;

  @NonNull public final ConstraintLayout clRoot;

  @NonNull public final ConstraintLayout clBanner;

  @NonNull public final ImageView ivBannerImage;

  @NonNull public final TextView tvBannerTitle;

  @NonNull public final LinearLayout clBannerPurchase;

  @NonNull public final RecyclerView rvBenefits;

  @NonNull public final RadioGroup rgPlan;

  @NonNull public final RadioButton rbYearly;

  @NonNull public final TextView tvGuideYearly;

  @NonNull public final TextView tvSub2Yearly;

  @NonNull public final RadioButton rbWeekly;

  @NonNull public final TextView tvGuideWeekly;

  @NonNull public final TextView tvSub2Weekly;

  /**
   * Typed as SwitchCompat, so a view of another class under this id makes the lookup's cast fail.
   */
  @NonNull public final SwitchCompat swEnableFreeTrial;

  @NonNull public final TextView tvMessageTrial;

  @NonNull public final Button btnPurchase;

  @NonNull public final TextView tvTermsPrivacy;

  /**
   * Child binding for the included overlay, not a raw view.
   */
  @NonNull public final LayoutLoadingBinding llLoading;

  /**
   * Only bind calls this, once all twenty lookups have succeeded.
   */
  private YearlyPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView btnBack, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clBanner, @NonNull ImageView ivBannerImage, @NonNull TextView tvBannerTitle, @NonNull LinearLayout clBannerPurchase, @NonNull RecyclerView rvBenefits, @NonNull RadioGroup rgPlan, @NonNull RadioButton rbYearly, @NonNull TextView tvGuideYearly, @NonNull TextView tvSub2Yearly, @NonNull RadioButton rbWeekly, @NonNull TextView tvGuideWeekly, @NonNull TextView tvSub2Weekly, @NonNull SwitchCompat swEnableFreeTrial, @NonNull TextView tvMessageTrial, @NonNull Button btnPurchase, @NonNull TextView tvTermsPrivacy, @NonNull LayoutLoadingBinding llLoading) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.btnBack = btnBack;
    this.clRoot = clRoot;
    this.clBanner = clBanner;
    this.ivBannerImage = ivBannerImage;
    this.tvBannerTitle = tvBannerTitle;
    this.clBannerPurchase = clBannerPurchase;
    this.rvBenefits = rvBenefits;
    this.rgPlan = rgPlan;
    this.rbYearly = rbYearly;
    this.tvGuideYearly = tvGuideYearly;
    this.tvSub2Yearly = tvSub2Yearly;
    this.rbWeekly = rbWeekly;
    this.tvGuideWeekly = tvGuideWeekly;
    this.tvSub2Weekly = tvSub2Weekly;
    this.swEnableFreeTrial = swEnableFreeTrial;
    this.tvMessageTrial = tvMessageTrial;
    this.btnPurchase = btnPurchase;
    this.tvTermsPrivacy = tvTermsPrivacy;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent-derived layout params.
   */
  @NonNull
  public static YearlyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearlyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it,
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.yearly_purchase, parent, false);
    // Callers asking to attach must pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root that carries all the ids below.
   */
  @NonNull
  public static YearlyPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit. Any failed lookup breaks out with id still set to
    // the view it was seeking, and only a full pass returns.
    missingId: {
      // Order matters only for the error: with several views absent, the message names the first
      // one in this sequence.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerImage;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.clBannerPurchase;
      LinearLayout clBannerPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clBannerPurchase == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rgPlan;
      RadioGroup rgPlan = ViewBindings.findChildViewById(rootView, id);
      if (rgPlan == null) {
        break missingId;
      }

      // Looked up from the root, not from rgPlan, so the search covers the whole tree under the
      // root.
      id = R.id.rbYearly;
      RadioButton rbYearly = ViewBindings.findChildViewById(rootView, id);
      if (rbYearly == null) {
        break missingId;
      }

      id = R.id.tvGuideYearly;
      TextView tvGuideYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideYearly == null) {
        break missingId;
      }

      id = R.id.tvSub2Yearly;
      TextView tvSub2Yearly = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2Yearly == null) {
        break missingId;
      }

      id = R.id.rbWeekly;
      RadioButton rbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekly == null) {
        break missingId;
      }

      id = R.id.tvGuideWeekly;
      TextView tvGuideWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideWeekly == null) {
        break missingId;
      }

      id = R.id.tvSub2Weekly;
      TextView tvSub2Weekly = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2Weekly == null) {
        break missingId;
      }

      id = R.id.swEnableFreeTrial;
      SwitchCompat swEnableFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (swEnableFreeTrial == null) {
        break missingId;
      }

      id = R.id.tvMessageTrial;
      TextView tvMessageTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTrial == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.tvTermsPrivacy;
      TextView tvTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPrivacy == null) {
        break missingId;
      }

      // The overlay is fetched as a plain View because its own binding checks its inner structure.
      id = R.id.llLoading;
      View llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }
      // May throw its own missing-view exception for the progress bar, after all of this layout's
      // own views were found.
      LayoutLoadingBinding llLoading = LayoutLoadingBinding.bind(llLoadingView);

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new YearlyPurchaseBinding((ConstraintLayout) rootView, ivBackground, btnBack, clRoot, clBanner, ivBannerImage, tvBannerTitle, clBannerPurchase, rvBenefits, rgPlan, rbYearly, tvGuideYearly, tvSub2Yearly, rbWeekly, tvGuideWeekly, tvSub2Weekly, swEnableFreeTrial, tvMessageTrial, btnPurchase, tvTermsPrivacy, llLoading);
    }
    // Example: with rbWeekly absent, id holds R.id.rbWeekly, getResourceName turns it into
    // package:id/rbWeekly, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
