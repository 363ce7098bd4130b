/*
 * Binds a background-shape list item: a ConstraintLayout root holding a check icon and a shape
 * image, both required. inflate creates the tree from view_item_bg_shape and passes the root to
 * bind. bind finds the check icon first, then the shape image, and returns the binding or throws.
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

public final class ViewItemBgShapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgShape;

  /**
   * Parameter order matches the lookup order in bind: root, then imgCheck, then imgShape.
   */
  public ViewItemBgShapeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgShape) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgShape = imgShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBgShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBgShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; with attachToParent true, addView runs on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_item_bg_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBgShapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCheck;
      // imgCheck is searched before imgShape, so a layout missing both fails with imgCheck's id.
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }
      id = R.id.imgShape;
      // id now holds R.id.imgShape, so a null result here puts that name in the error text.
      ImageView imgShape = ViewBindings.findChildViewById(rootView, id);
      if (imgShape == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element; otherwise ClassCastException is thrown
      // here.
      return new ViewItemBgShapeBinding((ConstraintLayout) rootView, imgCheck, imgShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
