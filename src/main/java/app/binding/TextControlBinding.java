/*
 * Gives typed access to the text control panel: five buttons for alignment, duplicate and edit,
 * four directional move images and a Space. All sit under a ConstraintLayout root that is also
 * exposed as contentLayout. inflate builds layout_text_control and passes the tree to bind, which
 * resolves the ten children one by one in field order. bind either returns a complete instance or
 * throws naming the first id it could not find. The spacer id comes from the Material Components
 * resource class rather than the app's own R.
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

public final class TextControlBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button alignCenterButton;

  @NonNull
  public final Button alignLeftButton;

  @NonNull
  public final Button alignRightButton;

  @NonNull
  public final Button duplicateButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView moveDownImage;

  @NonNull
  public final ImageView moveLeftImage;

  @NonNull
  public final ImageView moveRightImage;

  @NonNull
  public final ImageView moveUpImage;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up under com.google.android.material.R.id.spacer, so bind needs a Space carrying that
   * library's id in the layout.
   */
  @NonNull
  public final Space spacer;

  public TextControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alignCenterButton, @NonNull Button alignLeftButton,
      @NonNull Button alignRightButton, @NonNull Button duplicateButton,
      @NonNull Button editButton, @NonNull ImageView moveDownImage,
      @NonNull ImageView moveLeftImage, @NonNull ImageView moveRightImage,
      @NonNull ImageView moveUpImage, @NonNull ConstraintLayout contentLayout,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.alignCenterButton = alignCenterButton;
    this.alignLeftButton = alignLeftButton;
    this.alignRightButton = alignRightButton;
    this.duplicateButton = duplicateButton;
    this.editButton = editButton;
    this.moveDownImage = moveDownImage;
    this.moveLeftImage = moveLeftImage;
    this.moveRightImage = moveRightImage;
    this.moveUpImage = moveUpImage;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and attachToParent alone decides whether addView runs, so a true
    // value requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // The ten lookups run in constructor parameter order; id is overwritten each time, so after a
    // break it holds the first missing view, e.g. btnDuplicate when the three align buttons
    // resolved.
    missingId: {
      id = R.id.btnAlignCenter;
      Button alignCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (alignCenterButton == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      Button alignLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (alignLeftButton == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      Button alignRightButton = ViewBindings.findChildViewById(rootView, id);
      if (alignRightButton == null) {
        break missingId;
      }

      id = R.id.btnDuplicate;
      Button duplicateButton = ViewBindings.findChildViewById(rootView, id);
      if (duplicateButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.imgMoveDown;
      ImageView moveDownImage = ViewBindings.findChildViewById(rootView, id);
      if (moveDownImage == null) {
        break missingId;
      }

      id = R.id.imgMoveLeft;
      ImageView moveLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (moveLeftImage == null) {
        break missingId;
      }

      id = R.id.imgMoveRight;
      ImageView moveRightImage = ViewBindings.findChildViewById(rootView, id);
      if (moveRightImage == null) {
        break missingId;
      }

      id = R.id.imgMoveUp;
      ImageView moveUpImage = ViewBindings.findChildViewById(rootView, id);
      if (moveUpImage == null) {
        break missingId;
      }

      // Placed after the nine button and image lookups: if any of those is missing, that is
      // reported first, while a wrong root type fails here before spacer is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = com.google.android.material.R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new TextControlBinding((ConstraintLayout) rootView, alignCenterButton, alignLeftButton,
          alignRightButton, duplicateButton, editButton, moveDownImage, moveLeftImage,
          moveRightImage, moveUpImage, contentLayout, spacer);
    }
    // The resource name is resolved only on the failure path, after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
