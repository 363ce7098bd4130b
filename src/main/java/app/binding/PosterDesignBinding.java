/*
 * Binds the activity_poster_design layout, holding the design tool view, the expandable tools
 * frame, the imageShowGrid image, the layer list, the poster container, the toolbar and an
 * optional lnAds banner view. inflate produces the tree, and bind resolves each child by id under
 * the root, building the instance only when every required child exists. lnAds is the one nullable
 * field, so code that reads it must check for null. main is the root itself rather than a separate
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyBannerView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.wiget.DesignToolView;
import com.solvenor.postermaker.wiget.LayerListView;
import com.xiaopo.flying.sticker.widget.PosterContainterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterDesignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignToolView designToolView;

  @NonNull
  public final FrameLayout frameToolsExpand;

  @NonNull
  public final ImageView imageShowGrid;

  @NonNull
  public final LayerListView layerListView;

  /**
   * Null whenever the layout has no view with R.id.lnAds, since bind stores the lookup result
   * without checking it.
   */
  @Nullable
  public final MyBannerView lnAds;

  @NonNull
  public final PosterContainterView posterView;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  public PosterDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignToolView designToolView, @NonNull FrameLayout frameToolsExpand,
      @NonNull ImageView imageShowGrid, @NonNull LayerListView layerListView,
      @Nullable MyBannerView lnAds, @NonNull PosterContainterView posterView,
      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.designToolView = designToolView;
    this.frameToolsExpand = frameToolsExpand;
    this.imageShowGrid = imageShowGrid;
    this.layerListView = layerListView;
    this.lnAds = lnAds;
    this.posterView = posterView;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root. With attachToParent true the view is
    // added by hand, so a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_poster_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDesignBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.designToolView;
      DesignToolView designToolView = ViewBindings.findChildViewById(rootView, id);
      if (designToolView == null) {
        break missingId;
      }

      id = R.id.frame_tools_expand;
      FrameLayout frameToolsExpand = ViewBindings.findChildViewById(rootView, id);
      if (frameToolsExpand == null) {
        break missingId;
      }

      id = R.id.imageShowGrid;
      ImageView imageShowGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageShowGrid == null) {
        break missingId;
      }

      id = R.id.layerListView;
      LayerListView layerListView = ViewBindings.findChildViewById(rootView, id);
      if (layerListView == null) {
        break missingId;
      }

      // The ad banner is optional and may be absent from the layout.
      id = R.id.lnAds;
      // id is set before this lookup but never used for a break here, and the next assignment
      // replaces it. A missing lnAds therefore can never appear in the error message.
      MyBannerView lnAds = ViewBindings.findChildViewById(rootView, id);

      id = R.id.posterView;
      PosterContainterView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it leaves id at R.id.posterView and throws
      // ClassCastException if the root is another layout type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PosterDesignBinding((ConstraintLayout) rootView, designToolView, frameToolsExpand,
          imageShowGrid, layerListView, lnAds, posterView, main, toolbar);
    }
    // id holds whichever required lookup broke out, for example R.id.toolbar if only the toolbar
    // is absent. getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
