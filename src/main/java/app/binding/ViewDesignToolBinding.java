/*
 * Binds the view_design_tool layout, a LinearLayout that holds five ItemToolView children. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * itemArt, itemBackground, itemEffect, itemImage and itemText by id in that order. It returns the
 * binding only if all five exist; otherwise it throws with the resource name of the first id that
 * was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.wiget.ItemToolView;

public final class ViewDesignToolBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final ItemToolView itemArt;

  @NonNull public final ItemToolView itemBackground;

  @NonNull public final ItemToolView itemEffect;

  @NonNull public final ItemToolView itemImage;

  @NonNull public final ItemToolView itemText;

  public ViewDesignToolBinding(@NonNull LinearLayout rootView,
      @NonNull ItemToolView itemArt,
      @NonNull ItemToolView itemBackground, @NonNull ItemToolView itemEffect,
      @NonNull ItemToolView itemImage, @NonNull ItemToolView itemText) {
    this.rootView = rootView;
    this.itemArt = itemArt;
    this.itemBackground = itemBackground;
    this.itemEffect = itemEffect;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDesignToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDesignToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflated root is added at most once. A null
    // parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_design_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDesignToolBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the missing view.
    int id;
    // Lookups stop at the first null. For example, if both itemEffect and itemText were absent,
    // only the itemEffect id would appear in the message.
    missingId: {
      id = R.id.itemArt;
      // Each result is assigned as an ItemToolView. A view of another type under these ids
      // therefore throws a ClassCastException instead of being reported missing.
      ItemToolView itemArt = ViewBindings.findChildViewById(rootView, id);
      if (itemArt == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      ItemToolView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.itemEffect;
      ItemToolView itemEffect = ViewBindings.findChildViewById(rootView, id);
      if (itemEffect == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ItemToolView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemText;
      ItemToolView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ViewDesignToolBinding((LinearLayout) rootView, itemArt,
          itemBackground, itemEffect, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
