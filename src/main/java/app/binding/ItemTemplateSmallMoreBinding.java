/*
 * Binds a small template list item: a CardView root holding one required image view. inflate
 * creates the tree from item_template_small_more and passes its root to bind. bind returns the
 * binding or throws when the image view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class ItemTemplateSmallMoreBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Stores the card root and its image; bind is the usual caller, after it has confirmed both
   * exist.
   */
  public ItemTemplateSmallMoreBinding(@NonNull CardView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSmallMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSmallMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent is used only for layout parameters unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_template_small_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSmallMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // When this lookup returns null, id still holds R.id.imageView, so the error names the image
      // view.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; other root types throw
      // ClassCastException.
      return new ItemTemplateSmallMoreBinding((CardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
