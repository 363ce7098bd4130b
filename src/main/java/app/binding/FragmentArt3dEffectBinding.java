/*
 * Binds the fragment_art3d_effect layout, a LinearLayout that holds a SeekBar and a TextView for
 * each of X, Y and Z rotation. inflate creates the view tree and hands its root to bind. bind
 * checks each of the six children by id in turn and builds the binding only when all are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class FragmentArt3dEffectBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  /**
   * This is not a separate child: bind stores the root view itself here, so main and rootView are
   * the same object.
   */
  @NonNull public final LinearLayout main;

  @NonNull public final SeekBar seekbarXRotation;

  @NonNull public final SeekBar seekbarYRotation;

  @NonNull public final SeekBar seekbarZRotation;

  @NonNull public final TextView tvXRotation;

  @NonNull public final TextView tvYRotation;

  @NonNull public final TextView tvZRotation;

  public FragmentArt3dEffectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull SeekBar seekbarXRotation,
      @NonNull SeekBar seekbarYRotation, @NonNull SeekBar seekbarZRotation,
      @NonNull TextView tvXRotation, @NonNull TextView tvYRotation,
      @NonNull TextView tvZRotation) {
    this.rootView = rootView;
    this.main = main;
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
    return rootView;
  }

  @NonNull
  public static FragmentArt3dEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArt3dEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_art3d_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArt3dEffectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any missing child could be reported.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.seekbarXRotation;
      // The lookup result is assigned as a SeekBar. A view with this id but of another type
      // therefore throws a ClassCastException instead of being treated as missing.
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

      return new FragmentArt3dEffectBinding((LinearLayout) rootView, main, seekbarXRotation,
          seekbarYRotation, seekbarZRotation, tvXRotation, tvYRotation, tvZRotation);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // full resource name for the message. For example, if only the tvZRotation TextView is absent,
    // the message names the tvZRotation id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
