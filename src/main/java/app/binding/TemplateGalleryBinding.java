/*
 * Binds layout activity_template_gallery to its ConstraintLayout root, a MyCollapsibleBannerView,
 * a RecyclerView and a Toolbar. Either inflate overload inflates the layout and passes the root on
 * to bind, which may also be called directly on an inflated view. bind checks lnAds, recyclerView
 * and toolbar in that order and returns a binding only when all three are present. The first
 * missing id goes into the thrown message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCollapsibleBannerView lnAds;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public TemplateGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCollapsibleBannerView lnAds, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lnAds = lnAds;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the exact view bind received, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static TemplateGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; adding is done below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // lnAds is tried first, so a layout lacking both lnAds and toolbar reports lnAds.
      id = R.id.lnAds;
      MyCollapsibleBannerView lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup has succeeded.
      return new TemplateGalleryBinding((ConstraintLayout) rootView, lnAds, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
