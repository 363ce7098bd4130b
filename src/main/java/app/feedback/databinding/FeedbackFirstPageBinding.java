/*
 * Holds typed references to the views of layout_feedback_first: the root and the inner page
 * LinearLayouts, the title, and three AppCompatTextViews for the answers. inflate creates the
 * layout and passes its root to bind. bind searches the children by id in the order page, title,
 * tvBad, tvGood, tvExcellent. The constructor runs only after all five lookups succeed, so every
 * field of a built binding is non-null.
 */
package app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.R;

/**
 * Binds layout_feedback_first: the rating question with its three answers.
 */
public final class FeedbackFirstPageBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout page;

  @NonNull public final TextView title;

  @NonNull public final AppCompatTextView tvBad;

  @NonNull public final AppCompatTextView tvGood;

  @NonNull public final AppCompatTextView tvExcellent;

  private FeedbackFirstPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout page, @NonNull TextView title, @NonNull AppCompatTextView tvBad, @NonNull AppCompatTextView tvGood, @NonNull AppCompatTextView tvExcellent) {
    this.rootView = rootView;
    this.page = page;
    this.title = title;
    this.tvBad = tvBad;
    this.tvGood = tvGood;
    this.tvExcellent = tvExcellent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when asked, so bind always gets the
    // page's own root. That addView requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_feedback_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFirstPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A null result breaks out with id still naming the
    // missing view, and later lookups are skipped.
    missingId: {
      id = R.id.page;
      LinearLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBad;
      AppCompatTextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvGood;
      AppCompatTextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvExcellent;
      AppCompatTextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the inner page is a separate
      // child found by id.
      return new FeedbackFirstPageBinding((LinearLayout) rootView, page, title, tvBad, tvGood, tvExcellent);
    }
    // Reports only the first missing view in lookup order, even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
