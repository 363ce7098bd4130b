/*
 * Binds the layout_text_shadow layout, a LinearLayout with two ImageViews, a LineColorPicker and a
 * SeekBar. inflate builds the tree and gives its root to bind. bind looks up those four children
 * by id in order. It returns a binding that also exposes the root as contentLayout, or throws
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import uz.shift.colorpicker.LineColorPicker;

public final class LayoutTextShadowBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of a child.
   */
  @NonNull public final LinearLayout contentLayout;

  @NonNull public final ImageView imgTextShadowColorPalette;

  @NonNull public final ImageView imgTextShadowColorPicker;

  @NonNull public final LineColorPicker lineTextShadowLinePicker;

  @NonNull public final SeekBar sbShadowLevel;

  /**
   * contentLayout is the third parameter, after both ImageViews, although it is the first field
   * set after rootView. Callers must pass arguments in this parameter order.
   */
  public LayoutTextShadowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTextShadowColorPalette, @NonNull ImageView imgTextShadowColorPicker,
      @NonNull LinearLayout contentLayout,
      @NonNull LineColorPicker lineTextShadowLinePicker, @NonNull SeekBar sbShadowLevel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgTextShadowColorPalette = imgTextShadowColorPalette;
    this.imgTextShadowColorPicker = imgTextShadowColorPicker;
    this.lineTextShadowLinePicker = lineTextShadowLinePicker;
    this.sbShadowLevel = sbShadowLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_text_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextShadowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the missing view.
    int id;
    missingId: {
      id = R.id.imgTextShadowColorPalette;
      ImageView imgTextShadowColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (imgTextShadowColorPalette == null) {
        break missingId;
      }

      id = R.id.imgTextShadowColorPicker;
      ImageView imgTextShadowColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgTextShadowColorPicker == null) {
        break missingId;
      }

      // This cast sits between lookups. With a root that is not a LinearLayout, both ImageViews
      // are still looked up before the ClassCastException, so a missing ImageView would be
      // reported first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.lineTextShadowLinePicker;
      // The found view is assigned as a LineColorPicker. A view of another type under this id
      // therefore throws a ClassCastException and never reaches the missing-id path.
      LineColorPicker lineTextShadowLinePicker = ViewBindings.findChildViewById(rootView, id);
      if (lineTextShadowLinePicker == null) {
        break missingId;
      }

      id = R.id.sbShadowLevel;
      SeekBar sbShadowLevel = ViewBindings.findChildViewById(rootView, id);
      if (sbShadowLevel == null) {
        break missingId;
      }

      return new LayoutTextShadowBinding((LinearLayout) rootView, imgTextShadowColorPalette,
          imgTextShadowColorPicker, contentLayout, lineTextShadowLinePicker,
          sbShadowLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
