/*
 * Binds a custom size input dialog: a LinearLayout root with two EditText fields, an apply control
 * and an error text view, all required. The inflate overloads create the tree and pass it to bind,
 * which resolves each child under the root and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomRatioInputDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as TextView despite the btn prefix, so it carries only TextView and View behaviour.
     */
    @NonNull
    public final TextView btnApplyCustom;

    @NonNull
    public final EditText edtHeight;

    @NonNull
    public final EditText edtWidth;

    @NonNull
    public final TextView tvInvalidSize;

    /**
     * Parameter order is height before width, the reverse of reading order, and both are EditText,
     * so a swap would compile and silently bind the wrong fields.
     */
    public CustomRatioInputDialogBinding(@NonNull LinearLayout root, @NonNull TextView btnApplyCustom,
            @NonNull EditText edtHeight, @NonNull EditText edtWidth, @NonNull TextView tvInvalidSize) {
        this.root = root;
        this.btnApplyCustom = btnApplyCustom;
        this.edtHeight = edtHeight;
        this.edtWidth = edtWidth;
        this.tvInvalidSize = tvInvalidSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomRatioInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes are not applied and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRatioInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, addView below attaches the view instead of the inflater,
        // and parent must be non-null.
        View root = inflater.inflate(R.layout.layout_custom_ratio_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRatioInputDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked in the order btnApplyCustom, edtHeight, edtWidth, tvInvalidSize; the first
            // null stops the search and leaves id naming that view.
            id = R.id.btnApplyCustom;
            TextView btnApplyCustom = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyCustom == null) {
                break missingId;
            }

            id = R.id.edtHeight;
            EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
            if (edtHeight == null) {
                break missingId;
            }

            id = R.id.edtWidth;
            EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            id = R.id.tvInvalidSize;
            TextView tvInvalidSize = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalidSize == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, edtHeight before edtWidth; the
            // LinearLayout cast runs only once all four views are found.
            return new CustomRatioInputDialogBinding((LinearLayout) rootView, btnApplyCustom, edtHeight, edtWidth,
                    tvInvalidSize);
        }
        // Converts the failing ID to its resource name so the message identifies the view in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
