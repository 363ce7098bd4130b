package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of layout_custom_ratio_input_dialog, found once by id, so callers use fields
 * instead of repeated lookups.
 */
public final class CustomRatioInputDialogBinding implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final TextView btnApplyCustom;

    @o0_2
    public final EditText edtHeight;

    @o0_2
    public final EditText edtWidth;

    @o0_2
    public final TextView tvInvalidSize;

    public CustomRatioInputDialogBinding(@o0_2 LinearLayout root, @o0_2 TextView btnApplyCustom,
            @o0_2 EditText edtHeight, @o0_2 EditText edtWidth, @o0_2 TextView tvInvalidSize) {
        this.root = root;
        this.btnApplyCustom = btnApplyCustom;
        this.edtHeight = edtHeight;
        this.edtWidth = edtWidth;
        this.tvInvalidSize = tvInvalidSize;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static CustomRatioInputDialogBinding inflate(@o0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static CustomRatioInputDialogBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, so the returned binding wraps the layout's own root; parent
        // only supplies layout params. Attaching is done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_ratio_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static CustomRatioInputDialogBinding bind(@o0_2 View rootView) {
        // id is set before each lookup so that a break leaves it naming the missing view.
        int id;
        missingId:
        {
            id = R.id.btnApplyCustom;
            TextView btnApplyCustom = c_2.a(rootView, id);
            if (btnApplyCustom == null) {
                break missingId;
            }

            id = R.id.edtHeight;
            EditText edtHeight = c_2.a(rootView, id);
            if (edtHeight == null) {
                break missingId;
            }

            id = R.id.edtWidth;
            EditText edtWidth = c_2.a(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            id = R.id.tvInvalidSize;
            TextView tvInvalidSize = c_2.a(rootView, id);
            if (tvInvalidSize == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CustomRatioInputDialogBinding((LinearLayout) rootView, btnApplyCustom, edtHeight, edtWidth,
                    tvInvalidSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
