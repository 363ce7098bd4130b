/*
 * Holds typed references to the app icon image and app name text of the item_our_app layout.
 * inflate builds the tree and hands it to bind, which resolves each child by id in turn and throws
 * if one is absent, so a returned instance has both views set.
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

public final class OurAppItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconImage;

  @NonNull
  public final TextView appNameText;

  public OurAppItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconImage,
      @NonNull TextView appNameText) {
    this.rootView = rootView;
    this.appIconImage = appIconImage;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only contributes layout params; addView attaches the root
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_our_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurAppItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found,
    // e.g. tvAppName when imgAppIcon resolved first.
    missingId: {
      id = R.id.imgAppIcon;
      ImageView appIconImage = ViewBindings.findChildViewById(rootView, id);
      if (appIconImage == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a ConstraintLayout gives
      // ClassCastException rather than the missing-view exception.
      return new OurAppItemBinding((ConstraintLayout) rootView, appIconImage, appNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
