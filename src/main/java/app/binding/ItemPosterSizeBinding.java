/*
 * Binds the item_poster_size layout. inflate creates the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind requires four children under the ConstraintLayout
 * root. It returns a binding that also exposes the root a second time as clContainer.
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

public final class ItemPosterSizeBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull public final ConstraintLayout clContainer;

  @NonNull public final ImageView imgLock;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvDimension;

  @NonNull public final View viewPreview;

  /**
   * The parameter order differs from the field order: imgLock comes before clContainer, and bind
   * passes its arguments in this parameter order.
   */
  public ItemPosterSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLock, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvDesc, @NonNull TextView tvDimension, @NonNull View viewPreview) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgLock = imgLock;
    this.tvDesc = tvDesc;
    this.tvDimension = tvDimension;
    this.viewPreview = viewPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_poster_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterSizeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the missing view.
    int id;
    missingId: {
      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // This value is taken from the root, not looked up, so it can never lead to the missing-id
      // path. A root of the wrong type throws a ClassCastException here, after imgLock has already
      // been found.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDimension;
      TextView tvDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvDimension == null) {
        break missingId;
      }

      // Any view type is accepted for this id, because the field is declared as a plain View.
      id = R.id.viewPreview;
      View viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      return new ItemPosterSizeBinding((ConstraintLayout) rootView, imgLock, clContainer, tvDesc,
          tvDimension, viewPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
