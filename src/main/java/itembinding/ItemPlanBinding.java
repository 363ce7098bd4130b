/*
 * Holds typed references to the five views of the item_plan layout under its ConstraintLayout
 * root. inflate inflates the layout and hands the root to bind. bind looks up each view by ID in a
 * fixed order and fails fast, naming the resource of the first one that is missing. The binding
 * keeps no state beyond these final fields.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import billing.R;

/**
 * Binds item_plan: one row of the free/premium comparison table.
 */
public final class ItemPlanBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvFree;

  @NonNull public final ImageView ivFreeCheck;

  @NonNull public final TextView tvPremium;

  @NonNull public final ImageView ivPremiumCheck;

  private ItemPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvFree, @NonNull ImageView ivFreeCheck, @NonNull TextView tvPremium, @NonNull ImageView ivPremiumCheck) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvFree = tvFree;
    this.ivFreeCheck = ivFreeCheck;
    this.tvPremium = tvPremium;
    this.ivPremiumCheck = ivPremiumCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the parent only supplies layout params and
    // attaching depends on attachToParent alone. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any lookup that finds nothing breaks out of this labelled block, skipping the constructor
    // and reaching the exception below.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.ivFreeCheck;
      ImageView ivFreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCheck == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.ivPremiumCheck;
      ImageView ivPremiumCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumCheck == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new ItemPlanBinding((ConstraintLayout) rootView, tvTitle, tvFree, ivFreeCheck, tvPremium, ivPremiumCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
