/*
 * Gives typed access to the exit confirmation dialog layout: its yes and no text buttons, title
 * and message texts, and an ads container. inflate builds the layout from its resource and hands
 * the root to bind, which requires all five child views and requires the root itself to be a
 * ConstraintLayout. Callers read the public final fields after construction; nothing here changes
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitConfirmDialogBinding implements ViewBinding {
    /**
     * getRoot returns this field; it is the same object passed to bind, narrowed there by a cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final TextView btnYes;

    /**
     * Container for ad content; bind only checks that it exists and does not fill it.
     */
    @NonNull
    public final LinearLayout layoutAds;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    public ExitConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
                                     @NonNull TextView btnYes, @NonNull LinearLayout layoutAds,
                                     @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.layoutAds = layoutAds;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_exit_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields; the first null breaks out of the block with id
        // still set to that view's id, which drives the error message.
        missingId: {
            id = R.id.btnNo;
            TextView btnNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            TextView btnYes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.layout_ads;
            LinearLayout layoutAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; a different root
            // type fails here with ClassCastException, even after all children were found.
            return new ExitConfirmDialogBinding((ConstraintLayout) rootView, btnNo, btnYes, layoutAds, tvConfirm, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
