/*
 * Keeps typed references to the root ConstraintLayout and the two buttons of layout
 * activity_test_billing. Both inflate overloads end in bind, and bind can also take a view
 * inflated elsewhere. bind looks up each button by id and throws before any instance exists if one
 * is absent, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BillingTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnPurchasePeriod;

  @NonNull
  public final Button btnReset;

  public BillingTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPurchasePeriod, @NonNull Button btnReset) {
    this.rootView = rootView;
    this.btnPurchasePeriod = btnPurchasePeriod;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only to build layout
    // params. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Ids are tried in declaration order, so if both buttons are missing the message names
    // btnPurchasePeriod.
    missingId: {
      id = R.id.btnPurchasePeriod;
      Button btnPurchasePeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasePeriod == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BillingTestBinding((ConstraintLayout) rootView, btnPurchasePeriod, btnReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
