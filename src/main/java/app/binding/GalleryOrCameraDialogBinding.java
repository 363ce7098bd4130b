/*
 * Gives typed, direct access to the views of the layout_gallery_or_camera_dialog layout: two
 * images, their two labels and a message text. Each inflate overload builds the tree and passes it
 * to bind. bind finds the five child views by id and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryOrCameraDialogBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final TextView tvLbCamera;

  @NonNull
  public final TextView tvLbGallery;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the views without checks. The two ImageViews and the three TextViews could be passed in
   * swapped order and would still compile.
   */
  public GalleryOrCameraDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgCamera, @NonNull ImageView imgGallery, @NonNull TextView tvLbCamera,
      @NonNull TextView tvLbGallery, @NonNull TextView tvMessage) {
    this.root = root;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.tvLbCamera = tvLbCamera;
    this.tvLbGallery = tvLbGallery;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryOrCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryOrCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. A given parent only provides its
    // layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_gallery_or_camera_dialog, parent, false);
    // parent must not be null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryOrCameraDialogBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this block, so the throw below runs with id still naming the
    // view that failed. When several views are missing, the camera image is checked first.
    missingId: {
      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.tvLbCamera;
      TextView tvLbCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvLbCamera == null) {
        break missingId;
      }

      id = R.id.tvLbGallery;
      TextView tvLbGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvLbGallery == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new GalleryOrCameraDialogBinding((ConstraintLayout) rootView, imgCamera, imgGallery,
          tvLbCamera, tvLbGallery, tvMessage);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
