/*
 * Binds the item_template_small layout, whose root is a CardView holding two ImageViews. inflate
 * creates the tree and passes its root to bind. bind fetches imageView and then imgBuy by id. It
 * either builds the binding or throws with the resource name of the first missing id.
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

public final class ItemTemplateSmallBinding implements ViewBinding {

  @NonNull public final CardView rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final ImageView imgBuy;

  public ItemTemplateSmallBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull ImageView imgBuy) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgBuy = imgBuy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params, while attachToParent alone
    // decides whether addView runs. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSmallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the missing view.
    int id;
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, id = R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // id is reassigned inside this call. So if imageView was found but imgBuy was not, the
      // message names imgBuy.
      ImageView imgBuy = ViewBindings.findChildViewById(rootView, id = R.id.imgBuy);
      if (imgBuy == null) {
        break missingId;
      }

      // A root of any type other than CardView fails this cast with a ClassCastException.
      return new ItemTemplateSmallBinding((CardView) rootView, imageView, imgBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
