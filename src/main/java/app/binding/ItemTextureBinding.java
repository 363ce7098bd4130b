/*
 * Binds a texture list item: a ConstraintLayout root holding the texture image and a lock icon,
 * both required. inflate creates the tree from item_texture, and bind locates the two images in
 * order. bind then builds the binding, or throws a NullPointerException naming the first image it
 * could not find.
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

public final class ItemTextureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by the imgLock id; required like imageView, so a layout without it fails binding.
   */
  @NonNull
  public final ImageView imgLock;

  public ItemTextureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgLock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgLock = imgLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs afterward only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_texture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView is looked up first, so a layout missing both images reports imageView's id.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.imgLock;
      // id is updated before this search, so a null result here names imgLock in the thrown
      // message.
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both images are found.
      return new ItemTextureBinding((ConstraintLayout) rootView, imageView, imgLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
