/*
 * Holds typed references to the views of layout_feedback_second: the root and inner page
 * LinearLayouts, title and message, three answer labels, and three action buttons. inflate creates
 * the layout and passes the root to bind. bind looks up all nine children by id in declaration
 * order and throws on the first one missing. ResultFragment hides all the labels and buttons, then
 * shows one button per rating, so every one of them must exist in the layout for that page to
 * bind.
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
 * Binds layout_feedback_second: the chosen rating with its follow-up action.
 */
public final class FeedbackSecondPageBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout page;

  @NonNull public final TextView title;

  @NonNull public final TextView message;

  @NonNull public final AppCompatTextView tvBad;

  @NonNull public final AppCompatTextView tvGood;

  @NonNull public final AppCompatTextView tvExcellent;

  @NonNull public final AppCompatTextView btnAsk;

  @NonNull public final AppCompatTextView btnSend;

  @NonNull public final AppCompatTextView btnGive;

  private FeedbackSecondPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout page, @NonNull TextView title, @NonNull TextView message, @NonNull AppCompatTextView tvBad, @NonNull AppCompatTextView tvGood, @NonNull AppCompatTextView tvExcellent, @NonNull AppCompatTextView btnAsk, @NonNull AppCompatTextView btnSend, @NonNull AppCompatTextView btnGive) {
    this.rootView = rootView;
    this.page = page;
    this.title = title;
    this.message = message;
    this.tvBad = tvBad;
    this.tvGood = tvGood;
    this.tvExcellent = tvExcellent;
    this.btnAsk = btnAsk;
    this.btnSend = btnSend;
    this.btnGive = btnGive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feedback_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSecondPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so when the break leaves the block, the message below
    // names the child that was not found.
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The three answer labels are required here even though this page's code shows none of them,
      // so a layout without them fails to bind.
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

      // The three buttons are looked up last, so a layout missing both a label and a button
      // reports the label.
      id = R.id.btnAsk;
      AppCompatTextView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnGive;
      AppCompatTextView btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FeedbackSecondPageBinding((LinearLayout) rootView, page, title, message, tvBad, tvGood, tvExcellent, btnAsk, btnSend, btnGive);
    }
    // Turns the numeric id into its resource name so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
