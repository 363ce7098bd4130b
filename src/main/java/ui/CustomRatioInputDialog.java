/*
 * Shows an alert dialog in which the user types a width and a height ratio. create builds an
 * instance, stores it in the static current field, then inflates and binds the view. The setters
 * configure the builder and listener, and show creates and displays the AlertDialog. confirm
 * parses both fields. Bad input gets an inline error and onError; good input calls onRatioSelected
 * and dismisses. setListener and show must both run before the apply button is pressed, since
 * confirm uses listener and alertDialog.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import app.binding.CustomRatioInputDialogBinding;

public class CustomRatioInputDialog {
    /**
     * Overwritten by every create. The setters return this field, so chained calls act on the most
     * recently created dialog.
     */
    public static CustomRatioInputDialog current;
    public CustomRatioListener listener;
    public AlertDialog.Builder builder;
    public AlertDialog alertDialog;
    public View contentView;
    public CustomRatioInputDialogBinding binding;

    public CustomRatioInputDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static CustomRatioInputDialog create(Context context) {
        current = new CustomRatioInputDialog(context);
        current.setupView();
        return current;
    }

    public final void setupView() {
        // The view is inflated and bound once per instance; later setupView calls reuse it.
        if (contentView == null) {
            contentView = LayoutInflater.from(builder.getContext()).inflate(R.layout.layout_custom_ratio_input_dialog, null);
            binding = CustomRatioInputDialogBinding.bind(contentView);
            builder.setView(contentView);
        }

        // Detaching from any previous parent lets setView attach the same view to a newly built
        // dialog without a parent conflict.
        if (contentView.getParent() != null) {
            ((ViewGroup) (contentView.getParent())).removeView(contentView);
        }

        // Starts with the error text hidden and wires the apply button to confirm.
        binding.tvInvalidSize.setVisibility(View.GONE);
        binding.btnApplyCustom.setOnClickListener(this::onConfirmClicked);
    }

    public final void onConfirmClicked(View clicked) {
        confirm();
    }

    public final void confirm() {
        try {
            // For example, "16" and "9" give 16 and 9. Empty text, non-numeric text, or a number
            // too large for an int throws NumberFormatException, which is caught below.
            int ratioX = Integer.parseInt(binding.edtWidth.getText().toString());
            int ratioY = Integer.parseInt(binding.edtHeight.getText().toString());

            // Zero or negative values keep the dialog open with the error text; only the success
            // path dismisses it.
            if (ratioX < 1 || ratioY < 1) {
                String errorMessage = builder.getContext().getResources().getString(R.string.ratio_must_be_not_less_than_1);
                binding.tvInvalidSize.setVisibility(View.VISIBLE);
                binding.tvInvalidSize.setText(errorMessage);
                listener.onError(new Exception("Invalid ratio"));
                return;
            }

            // Hides any error left from an earlier failed attempt before reporting success.
            binding.tvInvalidSize.setVisibility(View.GONE);
            listener.onRatioSelected(ratioX, ratioY);
            alertDialog.dismiss();

        } catch (NumberFormatException e) {
            String errorMessage = builder.getContext().getResources().getString(R.string.invalid_number_format);
            binding.tvInvalidSize.setVisibility(View.VISIBLE);
            binding.tvInvalidSize.setText(errorMessage);
            listener.onError(e);
        }
    }

    public CustomRatioInputDialog setListener(CustomRatioListener listener) {
        this.listener = listener;
        return current;
    }

    public CustomRatioInputDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        builder.setOnDismissListener(listener);
        return current;
    }

    public CustomRatioInputDialog setTitleRes(int titleRes) {
        builder.setTitle(builder.getContext().getResources().getString(titleRes));
        return current;
    }

    public CustomRatioInputDialog setTitle(String title) {
        builder.setTitle(title);
        return current;
    }

    public void show() {
        alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    public interface CustomRatioListener {
        void onRatioSelected(int x, int y);

        void onError(Exception e);
    }
}
