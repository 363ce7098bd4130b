/*
 * Wraps layout layout_size_group, a LinearLayout holding a RecyclerView and a title TextView, in a
 * binding with one final field per view. inflate builds the views and passes the root to bind.
 * bind finds rvSize and then tvGroupTitle under that root and constructs the binding only when
 * both are present. Otherwise it throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SizeGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final TextView tvGroupTitle;

  public SizeGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSize,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.rvSize = rvSize;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params here; attaching is left to the branch below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_size_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // rvSize is looked up first, so a layout missing both children reports rvSize.
      id = R.id.rvSize;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root cast is reached only after both lookups succeed; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new SizeGroupBinding((LinearLayout) rootView, rvSize, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
