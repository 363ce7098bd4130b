/*
 * Builds the confirm dialog through chained calls. with inflates the view once, and setMessage and
 * setOnConfirmListener fill it in. show wraps that view in a new AlertDialog and wires both
 * buttons to that dialog.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.binding.ExitConfirmDialogBinding;

/** A yes/no question; Yes runs the confirm listener, both buttons close it. */
public class ConfirmDialog {
    private final Context context;
    private final ExitConfirmDialogBinding binding;
    /**
     * Optional; when it is null, Yes only closes the dialog.
     */
    private View.OnClickListener confirmListener;

    private ConfirmDialog(Context context) {
        this.context = context;
        binding = ExitConfirmDialogBinding.inflate(LayoutInflater.from(context));
    }

    public static ConfirmDialog with(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setMessage(@StringRes int message) {
        binding.tvConfirm.setText(message);
        return this;
    }

    public ConfirmDialog setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // Dismissal comes first, so the listener runs after the dialog has been told to close and
        // may open another screen or dialog.
        binding.btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        binding.btnNo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Returned so callers can dismiss the dialog themselves.
        return dialog;
    }
}
