/*
 * Binds the layout_purchase_dialog layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes four buttons, a TableRow and two text views. inflate creates the
 * view tree, and bind finds all seven children by id under the root. It returns an instance only
 * when each child exists, and otherwise throws a NullPointerException with the first missing id's
 * resource name. getRoot is typed as LinearLayout to match the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEverythingPackPurchase;

  @NonNull
  public final Button btnNoThanks;

  @NonNull
  public final Button btnPremiumPackPurchaseMonth;

  @NonNull
  public final Button btnPremiumPackPurchaseYear;

  /**
   * Looked up by R.id.row_premium. Field names do not all match their ids:
   * btnPremiumPackPurchaseMonth comes from btn_prenium_pack_purchase_month and tvPremium from
   * tvPrenium, so search by id when editing the XML.
   */
  @NonNull
  public final TableRow rowPremium;

  @NonNull
  public final TextView tvEverything;

  @NonNull
  public final TextView tvPremium;

  public PurchaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEverythingPackPurchase, @NonNull Button btnNoThanks,
      @NonNull Button btnPremiumPackPurchaseMonth, @NonNull Button btnPremiumPackPurchaseYear,
      @NonNull TableRow rowPremium, @NonNull TextView tvEverything, @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.btnEverythingPackPurchase = btnEverythingPackPurchase;
    this.btnNoThanks = btnNoThanks;
    this.btnPremiumPackPurchaseMonth = btnPremiumPackPurchaseMonth;
    this.btnPremiumPackPurchaseYear = btnPremiumPackPurchaseYear;
    this.rowPremium = rowPremium;
    this.tvEverything = tvEverything;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the LinearLayout root are not built at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so bind receives the LinearLayout root. attachToParent true adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDialogBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first missing one breaks out with its id.
    int id;
    // Checks run in constructor order. With btn_no_thanks and tvPrenium both absent, id stops at
    // R.id.btn_no_thanks and only that id is reported.
    missingId: {
      id = R.id.btn_every_thing_pack_purchase;
      Button btnEverythingPackPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnEverythingPackPurchase == null) {
        break missingId;
      }

      id = R.id.btn_no_thanks;
      Button btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btn_prenium_pack_purchase_month;
      Button btnPremiumPackPurchaseMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumPackPurchaseMonth == null) {
        break missingId;
      }

      id = R.id.btn_prenium_pack_purchase_year;
      Button btnPremiumPackPurchaseYear = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumPackPurchaseYear == null) {
        break missingId;
      }

      id = R.id.row_premium;
      TableRow rowPremium = ViewBindings.findChildViewById(rootView, id);
      if (rowPremium == null) {
        break missingId;
      }

      id = R.id.tvEverything;
      TextView tvEverything = ViewBindings.findChildViewById(rootView, id);
      if (tvEverything == null) {
        break missingId;
      }

      id = R.id.tvPrenium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PurchaseDialogBinding((LinearLayout) rootView, btnEverythingPackPurchase,
          btnNoThanks, btnPremiumPackPurchaseMonth, btnPremiumPackPurchaseYear, rowPremium,
          tvEverything, tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
