/*
 * Wraps the custom_tab layout, whose root view is itself a TextView, in a ViewBinding. Both
 * inflate overloads build the view from that layout and hand the root to bind, which exposes that
 * one view through two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class CustomTabBinding implements ViewBinding {

  @NonNull public final TextView rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull public final TextView textView;

  public CustomTabBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. With attachToParent true and a null parent, addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this cast throws a ClassCastException.
    TextView textView = (TextView) rootView;

    return new CustomTabBinding((TextView) rootView, textView);
  }
}
