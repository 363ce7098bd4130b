/*
 * Binds the layout_ratio_item layout, whose outer element is a LinearLayout held in root and
 * returned by getRoot. Inside it, bind finds a ConstraintLayout with id rootView, the imgSelect
 * image and the tvRatio label by id. It throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatioItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Despite its name, this is not the root: it is the inner child found by R.id.rootView, while
   * the outer view is the root field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRatio;

  public RatioItemBinding(@NonNull LinearLayout root, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvRatio) {
    this.root = root;
    this.imgSelect = imgSelect;
    this.rootView = rootView;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the outer LinearLayout. attachToParent true adds it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ratio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioItemBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is rootLayout since rootView is already the parameter name here. ViewBindings
      // searches only the root's descendants, so the outer view itself cannot match this id.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      return new RatioItemBinding((LinearLayout) rootView, imgSelect, rootLayout, tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
