/*
 * Gives typed, direct access to the layout_input_prefix views: a save button, a text field and a
 * clear image under a LinearLayout root. Both inflate overloads inflate the layout and then call
 * bind. bind looks up the three children by id and throws, naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInputPrefixBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root field is named rootView. It holds the tree passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtPrefix;

  @NonNull
  public final ImageView imgClear;

  public LayoutInputPrefixBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtPrefix, @NonNull ImageView imgClear) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtPrefix = edtPrefix;
    this.imgClear = imgClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent can be null unless attachToParent is true. A given parent supplies layout params for
   * the root even when the root is not attached to it.
   */
  @NonNull
  public static LayoutInputPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPrefixBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order save button, text field, clear image. A break leaves this block
    // with id set to the first missing one, and the code after the block turns it into an
    // exception.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtPrefix;
      EditText edtPrefix = ViewBindings.findChildViewById(rootView, id);
      if (edtPrefix == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout, not a ConstraintLayout as in the sibling bindings.
      // Any other root type throws ClassCastException after the three lookups succeed.
      return new LayoutInputPrefixBinding((LinearLayout) rootView, btnSave, edtPrefix, imgClear);
    }
    // The message uses the full resource name of the id that failed, for example the one for
    // edtPrefix if the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
