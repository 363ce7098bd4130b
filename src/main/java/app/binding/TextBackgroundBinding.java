/*
 * Binds layout layout_text_background, a LinearLayout with three ImageViews, a LineColorPicker, a
 * RecyclerView and a SeekBar, to typed fields. Like the root, the layout field is taken from the
 * root view rather than looked up by id, so both refer to the same object. bind resolves the six
 * children in declaration order and returns a binding only when all of them exist. Otherwise it
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.shift.colorpicker.LineColorPicker;

public final class TextBackgroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgRemoveTexture;

  @NonNull
  public final ImageView imgTextBGColorPalette;

  @NonNull
  public final ImageView imgTextBGColorPicker;

  /**
   * Holds the root view itself: bind casts rootView into this field rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LineColorPicker lineTextBGLinePicker;

  @NonNull
  public final RecyclerView recyclerTexture;

  @NonNull
  public final SeekBar sbBGTransparent;

  public TextBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRemoveTexture, @NonNull ImageView imgTextBGColorPalette,
      @NonNull ImageView imgTextBGColorPicker, @NonNull LinearLayout layout,
      @NonNull LineColorPicker lineTextBGLinePicker, @NonNull RecyclerView recyclerTexture,
      @NonNull SeekBar sbBGTransparent) {
    this.rootView = rootView;
    this.imgRemoveTexture = imgRemoveTexture;
    this.imgTextBGColorPalette = imgTextBGColorPalette;
    this.imgTextBGColorPicker = imgTextBGColorPicker;
    this.layout = layout;
    this.lineTextBGLinePicker = lineTextBGLinePicker;
    this.recyclerTexture = recyclerTexture;
    this.sbBGTransparent = sbBGTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object is stored in layout, so either field reaches the root.
    return rootView;
  }

  @NonNull
  public static TextBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The three image views are checked before the root is cast. If one is missing, a root of
      // the wrong type still reports the missing id instead of ClassCastException.
      id = R.id.imgRemoveTexture;
      ImageView imgRemoveTexture = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveTexture == null) {
        break missingId;
      }

      id = R.id.imgTextBGColorPalette;
      ImageView imgTextBGColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBGColorPalette == null) {
        break missingId;
      }

      id = R.id.imgTextBGColorPicker;
      ImageView imgTextBGColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBGColorPicker == null) {
        break missingId;
      }

      // Reached only after the three image views are found, so a non-LinearLayout root with those
      // views present fails here before the picker, RecyclerView and SeekBar are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.lineTextBGLinePicker;
      // With lineTextBGLinePicker and sbBGTransparent both absent, id is R.id.lineTextBGLinePicker
      // when the block is left, and that name is reported.
      LineColorPicker lineTextBGLinePicker = ViewBindings.findChildViewById(rootView, id);
      if (lineTextBGLinePicker == null) {
        break missingId;
      }

      id = R.id.recyclerTexture;
      RecyclerView recyclerTexture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTexture == null) {
        break missingId;
      }

      id = R.id.sbBGTransparent;
      SeekBar sbBGTransparent = ViewBindings.findChildViewById(rootView, id);
      if (sbBGTransparent == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cannot fail because the same object was
      // cast to LinearLayout above.
      return new TextBackgroundBinding((LinearLayout) rootView, imgRemoveTexture,
          imgTextBGColorPalette, imgTextBGColorPicker, layout, lineTextBGLinePicker,
          recyclerTexture, sbBGTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
