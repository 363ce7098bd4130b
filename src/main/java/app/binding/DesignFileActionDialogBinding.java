package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of layout_design_file_action_dialog. tvDelete and tvOpen are both required.
 */
public final class DesignFileActionDialogBinding implements b_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final TextView tvDelete;

  @o0_2
  public final TextView tvOpen;

  public DesignFileActionDialogBinding(@o0_2 LinearLayout root, @o0_2 TextView tvDelete,
      @o0_2 TextView tvOpen) {
    this.root = root;
    this.tvDelete = tvDelete;
    this.tvOpen = tvOpen;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static DesignFileActionDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DesignFileActionDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_design_file_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DesignFileActionDialogBinding bind(@o0_2 View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view by resource name.
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = c_2.a(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = c_2.a(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DesignFileActionDialogBinding((LinearLayout) rootView, tvDelete, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
