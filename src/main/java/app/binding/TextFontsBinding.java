/*
 * Binds the fonts panel, a LinearLayout root that holds the fonts RecyclerView. bind takes the
 * root as contentLayout, then looks up recyclerFonts and throws with its resource name if that
 * view is absent. Both inflate overloads build the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public final class TextFontsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView fontsRecyclerView;

  public TextFontsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView fontsRecyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fontsRecyclerView = fontsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_text_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFontsBinding bind(@NonNull View rootView) {
    // The cast sits outside the labelled block, so a non-LinearLayout root throws
    // ClassCastException before the RecyclerView lookup.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // A missing child view breaks out to the exception below.
    int id;
    // With a single lookup, a break can only report recyclerFonts.
    missingId: {
      id = R.id.recyclerFonts;
      RecyclerView fontsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontsRecyclerView == null) {
        break missingId;
      }

      return new TextFontsBinding((LinearLayout) rootView, contentLayout, fontsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
