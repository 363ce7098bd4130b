/*
 * Binds layout item_layer_text, a LinearLayout with two ImageViews and a TextView, to typed
 * fields. Either inflate overload produces the root and passes it to bind, which can also bind a
 * view inflated elsewhere. bind resolves imageViewHandle, imageViewLock and textView in that
 * order. It returns a binding only when all three are found and otherwise throws with the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextLayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHandle;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final TextView textView;

  public TextLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewHandle,
      @NonNull ImageView imageViewLock, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageViewHandle = imageViewHandle;
    this.imageViewLock = imageViewLock;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static TextLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps root as the layout's own view for bind; the branch below adds
    // it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_layer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // imageViewHandle is tried first, so with it and textView both missing, the message names
      // imageViewHandle.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found; another root type
      // throws ClassCastException here.
      return new TextLayerBinding((LinearLayout) rootView, imageViewHandle, imageViewLock, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
