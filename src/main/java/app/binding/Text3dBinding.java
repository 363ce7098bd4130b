/*
 * Binds layout layout_text_3d, a LinearLayout with three SeekBars and three TextViews, to typed
 * fields. The layout field is not looked up by id: bind takes it from the root itself, so it and
 * rootView are the same object. The six children are resolved seekbars first, then text views,
 * each in X, Y, Z order. Inflation and binding hand off as in the other bindings, and a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Text3dBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout instance as rootView, as bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SeekBar seekbarXRotation;

  @NonNull
  public final SeekBar seekbarYRotation;

  @NonNull
  public final SeekBar seekbarZRotation;

  @NonNull
  public final TextView tvXRotation;

  @NonNull
  public final TextView tvYRotation;

  @NonNull
  public final TextView tvZRotation;

  public Text3dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull SeekBar seekbarXRotation, @NonNull SeekBar seekbarYRotation,
      @NonNull SeekBar seekbarZRotation, @NonNull TextView tvXRotation,
      @NonNull TextView tvYRotation, @NonNull TextView tvZRotation) {
    this.rootView = rootView;
    this.layout = layout;
    this.seekbarXRotation = seekbarXRotation;
    this.seekbarYRotation = seekbarYRotation;
    this.seekbarZRotation = seekbarZRotation;
    this.tvXRotation = tvXRotation;
    this.tvYRotation = tvYRotation;
    this.tvZRotation = tvZRotation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which is also the layout field.
    return rootView;
  }

  @NonNull
  public static Text3dBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Text3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own view; the branch below throws on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Text3dBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if child views are missing.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups go X, Y, Z seekbar, then X, Y, Z text view; with seekbarZRotation and tvXRotation
      // both missing, the message names seekbarZRotation.
      id = R.id.seekbarXRotation;
      SeekBar seekbarXRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarXRotation == null) {
        break missingId;
      }

      id = R.id.seekbarYRotation;
      SeekBar seekbarYRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarYRotation == null) {
        break missingId;
      }

      id = R.id.seekbarZRotation;
      SeekBar seekbarZRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZRotation == null) {
        break missingId;
      }

      id = R.id.tvXRotation;
      TextView tvXRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvXRotation == null) {
        break missingId;
      }

      id = R.id.tvYRotation;
      TextView tvYRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvYRotation == null) {
        break missingId;
      }

      id = R.id.tvZRotation;
      TextView tvZRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvZRotation == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layout, and the second cast cannot
      // fail because the first already succeeded.
      return new Text3dBinding((LinearLayout) rootView, layout, seekbarXRotation, seekbarYRotation,
          seekbarZRotation, tvXRotation, tvYRotation, tvZRotation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
