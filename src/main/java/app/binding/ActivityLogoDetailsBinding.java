/*
 * Gives typed, direct access to the views of the activity_logo_details layout, so callers can
 * reach them without looking each one up. Both inflate overloads build the view tree and pass it
 * to bind. A caller can also call bind on a tree it has already inflated. bind finds eleven child
 * views by id in a fixed order and stops with an exception at the first one that is missing. All
 * fields are final and set once by the constructor, so a binding always points at one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.adsmodule.MyNativeView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLogoDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the same object bind received, cast to ConstraintLayout.
   * getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnMoreApp;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView imageTransparentGrid;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final MyNativeView nativeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRateQuestion;

  /**
   * Stores each view as given, with no lookup and no null check, so views passed here directly
   * must come from one tree. bind is the path that checks every view first.
   */
  public ActivityLogoDetailsBinding(@NonNull ConstraintLayout root, @NonNull Button btnHome,
      @NonNull Button btnMoreApp, @NonNull Button btnShare, @NonNull FrameLayout flFeedback,
      @NonNull ImageView imagePreview, @NonNull ImageView imageTransparentGrid,
      @NonNull ConstraintLayout layoutAction, @NonNull LinearLayout lnBottom,
      @NonNull MyNativeView nativeView, @NonNull Toolbar toolbar, @NonNull TextView tvRateQuestion) {
    this.root = root;
    this.btnHome = btnHome;
    this.btnMoreApp = btnMoreApp;
    this.btnShare = btnShare;
    this.flFeedback = flFeedback;
    this.imagePreview = imagePreview;
    this.imageTransparentGrid = imageTransparentGrid;
    this.layoutAction = layoutAction;
    this.lnBottom = lnBottom;
    this.nativeView = nativeView;
    this.toolbar = toolbar;
    this.tvRateQuestion = tvRateQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLogoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root. The
    // inflater then returns the layout root itself rather than the parent, and the optional attach
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_logo_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout. A root of any other type makes the cast in
   * the final constructor call throw ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityLogoDetailsBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    // Every break skips the return, so the throw after this block runs only when a lookup returned
    // null, and id still holds the id that failed. For example, if btnShare is absent, id stays at
    // R.id.btnShare and the eight later lookups never run.
    missingId: {
      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMoreApp;
      Button btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.flFeedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.imageTransparentGrid;
      ImageView imageTransparentGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageTransparentGrid == null) {
        break missingId;
      }

      id = R.id.layout_action;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.nativeView;
      MyNativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRateQuestion;
      TextView tvRateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRateQuestion == null) {
        break missingId;
      }

      return new ActivityLogoDetailsBinding((ConstraintLayout) rootView, btnHome, btnMoreApp,
          btnShare, flFeedback, imagePreview, imageTransparentGrid, layoutAction, lnBottom,
          nativeView, toolbar, tvRateQuestion);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
