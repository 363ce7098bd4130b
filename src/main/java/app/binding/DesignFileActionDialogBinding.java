/*
 * Binds a two-action dialog layout: a LinearLayout root holding tvDelete and tvOpen text views,
 * both required. inflate creates the tree and calls bind, which resolves both views and throws
 * naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DesignFileActionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOpen;

  /**
   * Stores the views without checks; bind guarantees both are non-null.
   */
  public DesignFileActionDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvDelete,
      @NonNull TextView tvOpen) {
    this.root = root;
    this.tvDelete = tvDelete;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DesignFileActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignFileActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_design_file_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignFileActionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvDelete is looked up before tvOpen, so if both are missing, the message names tvDelete.
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after both lookups succeed.
      return new DesignFileActionDialogBinding((LinearLayout) rootView, tvDelete, tvOpen);
    }
    // Uses the ID still held in id after the break to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
