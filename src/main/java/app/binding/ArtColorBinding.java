/*
 * Binds the color panel layout, whose LinearLayout root holds three icon buttons, a line color
 * picker and two seek bars. inflate creates the tree from fragment_art_color and hands its root to
 * bind. bind looks up each required child in turn and builds the binding. The root object appears
 * twice in the result, once as rootView and once as colorLayout. Any missing child aborts binding
 * with a NullPointerException naming that child's id.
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

public final class ArtColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView: bind casts the root and passes it for both fields.
   */
  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final ImageView imgColorPicker;

  @NonNull
  public final ImageView imgPalette;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final LineColorPicker lineColorPicker;

  @NonNull
  public final SeekBar seekbarColor;

  @NonNull
  public final SeekBar seekbarTransparent;

  /**
   * colorLayout is the fifth parameter but the second field assigned, so positional callers must
   * follow the parameter list, not the field order.
   */
  public ArtColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgColorPicker,
      @NonNull ImageView imgPalette, @NonNull ImageView imgReset,
      @NonNull LinearLayout colorLayout, @NonNull LineColorPicker lineColorPicker,
      @NonNull SeekBar seekbarColor, @NonNull SeekBar seekbarTransparent) {
    this.rootView = rootView;
    this.colorLayout = colorLayout;
    this.imgColorPicker = imgColorPicker;
    this.imgPalette = imgPalette;
    this.imgReset = imgReset;
    this.lineColorPicker = lineColorPicker;
    this.seekbarColor = seekbarColor;
    this.seekbarTransparent = seekbarTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and only added to parent when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_art_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtColorBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup records its id before searching; breaking out of the block with a null
    // result leaves that id for the error message.
    missingId: {
      id = R.id.imgColorPicker;
      ImageView imgColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgColorPicker == null) {
        break missingId;
      }
      id = R.id.imgPalette;
      ImageView imgPalette = ViewBindings.findChildViewById(rootView, id);
      if (imgPalette == null) {
        break missingId;
      }
      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after the three image views are found. A wrong root
      // type therefore throws ClassCastException at this point, not earlier.
      LinearLayout colorLayout = (LinearLayout) rootView;
      id = R.id.lineColorPicker;
      LineColorPicker lineColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (lineColorPicker == null) {
        break missingId;
      }
      id = R.id.seekbarColor;
      SeekBar seekbarColor = ViewBindings.findChildViewById(rootView, id);
      if (seekbarColor == null) {
        break missingId;
      }
      id = R.id.seekbarTransparent;
      SeekBar seekbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTransparent == null) {
        break missingId;
      }

      // colorLayout fills both the rootView slot and the colorLayout slot, so the two fields refer
      // to one view.
      return new ArtColorBinding(colorLayout, imgColorPicker, imgPalette, imgReset, colorLayout,
          lineColorPicker, seekbarColor, seekbarTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means the view whose id was last assigned above was absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
