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

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_logo_details. Eleven child views are required, so a layout lacking any of
 * them cannot be bound at all.
 */
public final class ActivityLogoDetailsBinding implements b_2 {
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final Button btnHome;

  @o0_2
  public final Button btnMoreApp;

  @o0_2
  public final Button btnShare;

  @o0_2
  public final FrameLayout flFeedback;

  @o0_2
  public final ImageView imagePreview;

  @o0_2
  public final ImageView imageTransparentGrid;

  @o0_2
  public final ConstraintLayout layoutAction;

  @o0_2
  public final LinearLayout lnBottom;

  @o0_2
  public final MyNativeView nativeView;

  @o0_2
  public final Toolbar toolbar;

  @o0_2
  public final TextView tvRateQuestion;

  public ActivityLogoDetailsBinding(@o0_2 ConstraintLayout root, @o0_2 Button btnHome,
      @o0_2 Button btnMoreApp, @o0_2 Button btnShare, @o0_2 FrameLayout flFeedback,
      @o0_2 ImageView imagePreview, @o0_2 ImageView imageTransparentGrid,
      @o0_2 ConstraintLayout layoutAction, @o0_2 LinearLayout lnBottom,
      @o0_2 MyNativeView nativeView, @o0_2 Toolbar toolbar, @o0_2 TextView tvRateQuestion) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static ActivityLogoDetailsBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflates without a parent. The root therefore gets no container layout parameters and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityLogoDetailsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below. parent is still used for layout parameters and
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityLogoDetailsBinding bind(@o0_2 View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    // Checks stop at the first null lookup. Reordering these blocks changes which id the error
    // names when more than one view is absent.
    missingId: {
      id = R.id.btnHome;
      Button btnHome = c_2.a(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMoreApp;
      Button btnMoreApp = c_2.a(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = c_2.a(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.flFeedback;
      FrameLayout flFeedback = c_2.a(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = c_2.a(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.imageTransparentGrid;
      ImageView imageTransparentGrid = c_2.a(rootView, id);
      if (imageTransparentGrid == null) {
        break missingId;
      }

      id = R.id.layout_action;
      ConstraintLayout layoutAction = c_2.a(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      LinearLayout lnBottom = c_2.a(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.nativeView;
      MyNativeView nativeView = c_2.a(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRateQuestion;
      TextView tvRateQuestion = c_2.a(rootView, id);
      if (tvRateQuestion == null) {
        break missingId;
      }

      // The top-level view of activity_logo_details must be a ConstraintLayout. Any other root
      // throws ClassCastException here.
      return new ActivityLogoDetailsBinding((ConstraintLayout) rootView, btnHome, btnMoreApp,
          btnShare, flFeedback, imagePreview, imageTransparentGrid, layoutAction, lnBottom,
          nativeView, toolbar, tvRateQuestion);
    }
    // This point is reached only through a break. Reporting by resource name turns a bare id into
    // a readable layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
