/*
 * Binds layout item_layer_sticker, a LinearLayout with three ImageViews, to typed fields. The
 * three children share one type and differ only by id, so bind resolves each by its own id in the
 * order imageView, imageViewHandle, imageViewLock. inflate and bind hand off the same way as in
 * the other bindings: inflate produces the root and bind either returns a complete binding or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerLayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewHandle;

  @NonNull
  public final ImageView imageViewLock;

  public StickerLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewHandle, @NonNull ImageView imageViewLock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewHandle = imageViewHandle;
    this.imageViewLock = imageViewLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; adding to it is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layer_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // If imageView is present but imageViewHandle is not, id is R.id.imageViewHandle when the
      // block is left, and that name appears in the message.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewHandle;
      ImageView imageViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all three image views are found.
      return new StickerLayerBinding((LinearLayout) rootView, imageView, imageViewHandle,
          imageViewLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
