/*
 * Binds the control panel layout: a ConstraintLayout root with a duplicate button, four
 * directional move icons and a spacer. inflate creates the tree from fragment_art_control and
 * passes the root to bind. bind finds the six children and returns a binding whose rootView and
 * contentLayout are the same view. If any child is missing, bind throws instead of returning a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class FragmentArtControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a nested container; bind passes the cast root for this
   * field and for rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button btnDuplicate;

  @NonNull
  public final ImageView imgMoveDown;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveUp;

  @NonNull
  public final Space spacer;

  /**
   * contentLayout is the seventh parameter although it is the second field assigned; callers using
   * the constructor directly must follow the parameter order.
   */
  public FragmentArtControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDuplicate, @NonNull ImageView imgMoveDown,
      @NonNull ImageView imgMoveLeft, @NonNull ImageView imgMoveRight,
      @NonNull ImageView imgMoveUp, @NonNull ConstraintLayout contentLayout,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.btnDuplicate = btnDuplicate;
    this.imgMoveDown = imgMoveDown;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveUp = imgMoveUp;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; when attachToParent is true, addView adds it afterward, and a
    // null parent there would throw.
    View root = inflater.inflate(R.layout.fragment_art_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDuplicate;
      Button btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }
      id = R.id.imgMoveDown;
      ImageView imgMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveDown == null) {
        break missingId;
      }
      id = R.id.imgMoveLeft;
      ImageView imgMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveLeft == null) {
        break missingId;
      }
      id = R.id.imgMoveRight;
      ImageView imgMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveRight == null) {
        break missingId;
      }
      id = R.id.imgMoveUp;
      ImageView imgMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveUp == null) {
        break missingId;
      }
      // The cast happens after the move icons are found, so a non-ConstraintLayout root throws
      // ClassCastException only once those lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The spacer id comes from the Material library's R class, not the app's, so the layout's
      // spacer must carry that id to be found.
      id = com.google.android.material.R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both rootView and contentLayout with one object.
      return new FragmentArtControlBinding(contentLayout, btnDuplicate, imgMoveDown, imgMoveLeft,
          imgMoveRight, imgMoveUp, contentLayout, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
