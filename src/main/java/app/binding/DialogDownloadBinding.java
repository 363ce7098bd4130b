/*
 * Binds the dialog_download layout. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and passes its root to bind. bind looks up five required child views by id in a
 * fixed order. It then either returns a binding that holds them with the ConstraintLayout root, or
 * throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyNativeView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class DialogDownloadBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Button btnOk;

  @NonNull public final MyNativeView content;

  @NonNull public final ImageView imgIcon;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView tvStatus;

  public DialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk,
      @NonNull MyNativeView content, @NonNull ImageView imgIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.content = content;
    this.imgIcon = imgIcon;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a non-null parent only supplies layout params. The
    // addView below does the attaching, and it throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a miss reports the missing view.
    int id;
    // Any break leaves this block early and falls through to the throw below. At that point id
    // still holds the id whose lookup returned null. For example, if btnOk is found but content is
    // not, the message names the content id.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // This id is resolved through the Material library's R class, not the app's own R class.
      id = com.google.android.material.R.id.content;
      MyNativeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogDownloadBinding((ConstraintLayout) rootView, btnOk, content,
          imgIcon, progressBar, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
