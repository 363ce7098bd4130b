/*
 * Binds the item_template layout, a ConstraintLayout that holds two ImageViews. inflate creates
 * the tree from that layout, and bind fetches both children by id. bind then returns the binding,
 * or throws with the name of the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class ItemTemplateBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final ImageView imgBuy;

  public ItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imgBuy) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgBuy = imgBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the missing view.
    int id;
    missingId: {
      // The assignment inside the argument runs before the lookup call, so id already holds the
      // imageView id if the result is null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id = R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      ImageView imgBuy = ViewBindings.findChildViewById(rootView, id = R.id.imgBuy);
      if (imgBuy == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root must be a ConstraintLayout,
      // or the cast throws a ClassCastException.
      return new ItemTemplateBinding((ConstraintLayout) rootView, imageView, imgBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
