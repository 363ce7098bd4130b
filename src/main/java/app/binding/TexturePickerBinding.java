/*
 * Binds the texture picker screen: a MyBannerView from the ads module, a RecyclerView and an
 * appcompat Toolbar under a ConstraintLayout root. inflate builds the layout and passes it to
 * bind, which resolves the three children in order: banner, recycleView, toolbar. It either
 * returns them all or throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class TexturePickerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view at R.id.banner must be a MyBannerView, or the assignment in bind throws
   * ClassCastException instead of breaking out.
   */
  @NonNull
  public final MyBannerView bannerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public TexturePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyBannerView bannerView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexturePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexturePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so parent only gives layout params; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_texture_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexturePickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Lookup order decides the reported id: a layout missing both recycleView and toolbar reports
    // recycleView.
    missingId: {
      id = R.id.banner;
      MyBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all three children resolve, so a missing child is reported
      // before a wrong root type.
      return new TexturePickerBinding((ConstraintLayout) rootView, bannerView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
