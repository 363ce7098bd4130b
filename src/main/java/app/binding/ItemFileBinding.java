/*
 * Holds typed references to the views of item_design_file: the ConstraintLayout root, two
 * ImageViews and a TextView. inflate creates the layout and hands its root to bind. bind checks
 * the children in a fixed order (image, name, preview) and builds the binding only when all three
 * are found.
 */
package app.binding;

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
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

/**
 * Binds item_design_file: a saved design or exported image in a list, with its thumbnail, preview and name.
 */
public final class ItemFileBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView name;

  @NonNull public final ImageView preview;

  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done separately, so the
    // returned root is the inflated view itself. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_design_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a child is missing, the break leaves it on that
    // child. The first missing id in the order image, name, preview is the one reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemFileBinding((ConstraintLayout) rootView, image, name, preview);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
