/*
 * Binds the text color panel: two image views, a transparency seek bar and a LineColorPicker from
 * the uz.shift.colorpicker package, inside a LinearLayout root. bind resolves the children by id
 * in a fixed order and returns only when every one is found. The root also serves as
 * contentLayout. A missing view ends in a NullPointerException carrying its resource name.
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

public final class TextColorBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView colorPickerImage;

  @NonNull
  public final ImageView paletteImage;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SeekBar transparencySeekBar;

  @NonNull
  public final LineColorPicker colorPicker;

  public TextColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorPickerImage,
      @NonNull ImageView paletteImage, @NonNull LinearLayout contentLayout,
      @NonNull SeekBar transparencySeekBar, @NonNull LineColorPicker colorPicker) {
    this.rootView = rootView;
    this.colorPickerImage = colorPickerImage;
    this.paletteImage = paletteImage;
    this.contentLayout = contentLayout;
    this.transparencySeekBar = transparencySeekBar;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.imgTextColorPicker;
      ImageView colorPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerImage == null) {
        break missingId;
      }

      id = R.id.imgTextPalette;
      ImageView paletteImage = ViewBindings.findChildViewById(rootView, id);
      if (paletteImage == null) {
        break missingId;
      }

      // The cast sits between the lookups. If either image is missing, the missing-view exception
      // comes first. Otherwise a non-LinearLayout root fails here with ClassCastException before
      // the seek bar is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.sbTextTransparent;
      SeekBar transparencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      id = R.id.textColorlinePicker;
      // The view at this id must be a LineColorPicker; any other type makes the assignment throw
      // ClassCastException instead of breaking out.
      LineColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      return new TextColorBinding((LinearLayout) rootView, colorPickerImage, paletteImage,
          contentLayout, transparencySeekBar, colorPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
