package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for layout_input_prefix, whose top-level view is a LinearLayout. Here the root field is
 * named rootView rather than root.
 */
public final class LayoutInputPrefixBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final Button btnSave;

  @o0_2
  public final EditText edtPrefix;

  @o0_2
  public final ImageView imgClear;

  public LayoutInputPrefixBinding(@o0_2 LinearLayout rootView, @o0_2 Button btnSave,
      @o0_2 EditText edtPrefix, @o0_2 ImageView imgClear) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtPrefix = edtPrefix;
    this.imgClear = imgClear;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutInputPrefixBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutInputPrefixBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only if requested. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutInputPrefixBinding bind(@o0_2 View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = c_2.a(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtPrefix;
      EditText edtPrefix = c_2.a(rootView, id);
      if (edtPrefix == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = c_2.a(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a LinearLayout.
      return new LayoutInputPrefixBinding((LinearLayout) rootView, btnSave, edtPrefix, imgClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
