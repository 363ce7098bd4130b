/*
 * Wraps the image picker layout, whose root is a LinearLayout holding a crop view, a ratio list, a
 * toolbar and two shape labels. Six views are required and three are optional. bind fails on the
 * first missing required view but leaves an optional field null when its view is absent. Callers
 * must therefore null-check guideline, layoutShape and viewCenter before use. Creation follows the
 * same inflate → bind path, and inflate always ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class ActivityArtImagePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CropImageView cropView;

  /**
   * Null when the inflated layout has no view with this id; bind never rejects its absence.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final LinearLayout layoutShape;

  /**
   * A separate ConstraintLayout found by id inside the tree, not the root; getRoot returns the
   * outer LinearLayout instead.
   */
  @NonNull
  public final ConstraintLayout rootView2;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvRectangle;

  @Nullable
  public final View viewCenter;

  /**
   * Argument order matches the field order, with the three nullable views interleaved among the
   * required ones, so positional callers must keep nulls in those slots only.
   */
  public ActivityArtImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropView, @Nullable Guideline guideline,
      @Nullable LinearLayout layoutShape, @NonNull ConstraintLayout rootView2,
      @NonNull RecyclerView rvRatio, @NonNull Toolbar toolbar, @NonNull TextView tvOval,
      @NonNull TextView tvRectangle, @Nullable View viewCenter) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.guideline = guideline;
    this.layoutShape = layoutShape;
    this.rootView2 = rootView2;
    this.rvRatio = rvRatio;
    this.toolbar = toolbar;
    this.tvOval = tvOval;
    this.tvRectangle = tvRectangle;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_art_image_picker; if attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_art_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }
      // Optional views: only present in some layout variants
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      id = R.id.layout_shape;
      LinearLayout layoutShape = ViewBindings.findChildViewById(rootView, id);
      // id is reassigned here after the optional lookups, so a missing inner ConstraintLayout
      // reports its own id, not the guideline's or layout_shape's.
      id = R.id.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }
      id = R.id.rvRatio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvOval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }
      id = R.id.tvRectangle;
      TextView tvRectangle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectangle == null) {
        break missingId;
      }
      id = R.id.viewCenter;
      // Unlike the required lookups, this result is not checked, so viewCenter reaches the
      // constructor as null when the layout lacks it.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the root element to be a LinearLayout; cropView and the other required
      // views are already known to be non-null here.
      return new ActivityArtImagePickerBinding((LinearLayout) rootView, cropView, guideline,
          layoutShape, rootView2, rvRatio, toolbar, tvOval, tvRectangle, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
