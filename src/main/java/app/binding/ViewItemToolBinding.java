/*
 * Binds a tool item layout: a LinearLayout root holding an image and a label. inflate creates the
 * tree from view_item_tool and hands its root to bind. bind finds both children and builds the
 * binding, storing the root as both rootView and container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class ViewItemToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  /**
   * container is the third parameter but the second field assigned, so positional callers must
   * follow the parameter list.
   */
  public ViewItemToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout container, @NonNull TextView tv) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; addView attaches it afterward only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      // The cast happens between the two lookups, so a non-LinearLayout root throws
      // ClassCastException after img is found but before tv is searched.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // container fills both the rootView and container slots, so the two fields refer to one
      // view.
      return new ViewItemToolBinding(container, img, container, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever id was assigned last before the failed lookup, here R.id.img or
    // R.id.tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
