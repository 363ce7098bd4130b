/*
 * Binds the editor panel layout, which embeds three sub-panels plus a menu row of three labels.
 * For each embedded panel, bind first finds its container view, then calls that panel's own
 * binding's bind on it. The nested bindings become fields, so callers reach nested views through
 * art3dEffect, artColor and artControl. A missing container fails here with its id. A child
 * missing inside a container fails inside the nested bind with that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class FragmentArtEditorBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root type without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentArt3dEffectBinding art3dEffect;

  @NonNull
  public final ArtColorBinding artColor;

  @NonNull
  public final FragmentArtControlBinding artControl;

  @NonNull
  public final LinearLayout layoutArtEditorMenu;

  @NonNull
  public final TextView tv3DEffect;

  @NonNull
  public final TextView tvColorOpacity;

  @NonNull
  public final TextView tvControls;

  public FragmentArtEditorBinding(@NonNull View rootView,
      @NonNull FragmentArt3dEffectBinding art3dEffect, @NonNull ArtColorBinding artColor,
      @NonNull FragmentArtControlBinding artControl, @NonNull LinearLayout layoutArtEditorMenu,
      @NonNull TextView tv3DEffect, @NonNull TextView tvColorOpacity,
      @NonNull TextView tvControls) {
    this.rootView = rootView;
    this.art3dEffect = art3dEffect;
    this.artColor = artColor;
    this.artControl = artControl;
    this.layoutArtEditorMenu = layoutArtEditorMenu;
    this.tv3DEffect = tv3DEffect;
    this.tvColorOpacity = tvColorOpacity;
    this.tvControls = tvControls;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_art_editor_2, then binds the resulting root, attaching it to parent first
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_art_editor_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each embedded container is null-checked before its nested bind runs, so a missing
      // container is reported by its own id rather than failing inside the nested binding.
      id = R.id.fragmentArt3dEffect;
      View fragmentArt3dEffect = ViewBindings.findChildViewById(rootView, id);
      if (fragmentArt3dEffect == null) {
        break missingId;
      }
      // FragmentArt3dEffectBinding.bind receives the container as its root; anything it throws
      // propagates out of this method unchanged.
      FragmentArt3dEffectBinding art3dEffect = FragmentArt3dEffectBinding.bind(fragmentArt3dEffect);

      id = R.id.fragmentArtColor;
      View fragmentArtColor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentArtColor == null) {
        break missingId;
      }
      // ArtColorBinding.bind casts this container to LinearLayout and requires its six children,
      // so the embedded color layout must meet those rules too.
      ArtColorBinding artColor = ArtColorBinding.bind(fragmentArtColor);

      id = R.id.fragmentArtControl;
      View fragmentArtControl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentArtControl == null) {
        break missingId;
      }
      // FragmentArtControlBinding.bind needs this container to be a ConstraintLayout holding the
      // move icons, the duplicate button and the spacer.
      FragmentArtControlBinding artControl = FragmentArtControlBinding.bind(fragmentArtControl);

      id = R.id.layout_art_editor_menu;
      LinearLayout layoutArtEditorMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutArtEditorMenu == null) {
        break missingId;
      }
      id = R.id.tv3DEffect;
      TextView tv3DEffect = ViewBindings.findChildViewById(rootView, id);
      if (tv3DEffect == null) {
        break missingId;
      }
      id = R.id.tvColorOpacity;
      TextView tvColorOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvColorOpacity == null) {
        break missingId;
      }
      id = R.id.tvControls;
      TextView tvControls = ViewBindings.findChildViewById(rootView, id);
      if (tvControls == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed field.
      return new FragmentArtEditorBinding(rootView, art3dEffect, artColor, artControl,
          layoutArtEditorMenu, tv3DEffect, tvColorOpacity, tvControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
