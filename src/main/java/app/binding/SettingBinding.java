/*
 * Binds layout activity_setting to typed fields: the root LinearLayout, a MyNativeView, a
 * SwitchCompat and a Toolbar. Both inflate overloads inflate the layout and hand its root to bind,
 * which is also the entry point for a view inflated elsewhere. bind looks up nativeView,
 * swPortrait and toolbar in that order and returns a binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.lanbenix.adsmodule.MyNativeView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyNativeView nativeView;

  @NonNull
  public final SwitchCompat swPortrait;

  @NonNull
  public final Toolbar toolbar;

  public SettingBinding(@NonNull LinearLayout rootView, @NonNull MyNativeView nativeView,
      @NonNull SwitchCompat swPortrait, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nativeView = nativeView;
    this.swPortrait = swPortrait;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, which for an attached inflate is the added child, not the
    // parent.
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Adding the view here rather than through the inflater keeps root pointing at the layout's
    // own root, which is what bind needs; inflate with attachToRoot true would return parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.nativeView;
      MyNativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.swPortrait;
      SwitchCompat swPortrait = ViewBindings.findChildViewById(rootView, id);
      // If swPortrait is absent, id still holds R.id.swPortrait when the block is left, so that
      // resource name goes into the message.
      if (swPortrait == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingBinding((LinearLayout) rootView, nativeView, swPortrait, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
