/*
 * Holds typed references for the dialog_feedback layout: its LinearLayout root, the two page
 * layouts as nested bindings, and the footer text. bind finds each child by id in turn. It wraps
 * each page with that page's own binding, so the views inside the pages are checked as well. A
 * missing child stops the lookups and throws with that id's name.
 */
package app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.R;

/**
 * Binds dialog_feedback: the two pages of the rating dialog and its footer.
 */
public final class DialogFeedbackBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final FeedbackFirstPageBinding contentFirst;

  @NonNull public final FeedbackSecondPageBinding contentSecond;

  @NonNull public final TextView footer;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull FeedbackFirstPageBinding contentFirst, @NonNull FeedbackSecondPageBinding contentSecond, @NonNull TextView footer) {
    this.rootView = rootView;
    this.contentFirst = contentFirst;
    this.contentSecond = contentSecond;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the inflated root, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it on the child that was not found.
    missingId: {
      id = R.id.contentFirst;
      View contentFirstView = ViewBindings.findChildViewById(rootView, id);
      if (contentFirstView == null) {
        break missingId;
      }
      // FeedbackFirstPageBinding.bind throws its own NullPointerException if the first page lacks
      // one of its views, before the second page is looked up.
      FeedbackFirstPageBinding contentFirst = FeedbackFirstPageBinding.bind(contentFirstView);

      id = R.id.contentSecond;
      View contentSecondView = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondView == null) {
        break missingId;
      }
      // The second page's inner views are all checked here too, so a successful bind means every
      // view of both pages is present.
      FeedbackSecondPageBinding contentSecond = FeedbackSecondPageBinding.bind(contentSecondView);

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFeedbackBinding((LinearLayout) rootView, contentFirst, contentSecond, footer);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
