package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for layout_gallery_or_camera_dialog. All five child views are required, and the fields
 * never change after construction.
 */
public final class GalleryOrCameraDialogBinding implements b_2 {
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final ImageView imgCamera;

  @o0_2
  public final ImageView imgGallery;

  @o0_2
  public final TextView tvLbCamera;

  @o0_2
  public final TextView tvLbGallery;

  @o0_2
  public final TextView tvMessage;

  public GalleryOrCameraDialogBinding(@o0_2 ConstraintLayout root,
      @o0_2 ImageView imgCamera, @o0_2 ImageView imgGallery, @o0_2 TextView tvLbCamera,
      @o0_2 TextView tvLbGallery, @o0_2 TextView tvMessage) {
    this.root = root;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.tvLbCamera = tvLbCamera;
    this.tvLbGallery = tvLbGallery;
    this.tvMessage = tvMessage;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static GalleryOrCameraDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GalleryOrCameraDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_gallery_or_camera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GalleryOrCameraDialogBinding bind(@o0_2 View rootView) {
    // Each id is kept so that a missing view can be reported by its resource name.
    int id;
    // The first missing view in this order ends the block. Later views are not looked up.
    missingId: {
      id = R.id.imgCamera;
      ImageView imgCamera = c_2.a(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = c_2.a(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.tvLbCamera;
      TextView tvLbCamera = c_2.a(rootView, id);
      if (tvLbCamera == null) {
        break missingId;
      }

      id = R.id.tvLbGallery;
      TextView tvLbGallery = c_2.a(rootView, id);
      if (tvLbGallery == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = c_2.a(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout, or this cast throws.
      return new GalleryOrCameraDialogBinding((ConstraintLayout) rootView, imgCamera, imgGallery,
          tvLbCamera, tvLbGallery, tvMessage);
    }
    // id holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
