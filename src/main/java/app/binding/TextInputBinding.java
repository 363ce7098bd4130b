/*
 * Binds the text input screen layout, exposing its EditText and appcompat Toolbar under a
 * ConstraintLayout root. bind checks editText and then toolbar by id and throws naming the first
 * one missing. Both inflate overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class TextInputBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * This is androidx.appcompat's Toolbar, not android.widget.Toolbar, so the view at R.id.toolbar
   * must be the appcompat class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  public TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; addView runs when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // id is reassigned per lookup, so the message names toolbar when editText resolved but toolbar
    // did not.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass.
      return new TextInputBinding((ConstraintLayout) rootView, editText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
