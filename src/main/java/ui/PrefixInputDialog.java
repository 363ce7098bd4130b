/*
 * Shows an alert dialog for entering a name prefix. create makes an instance, stores it in the
 * static instance field, then inflates and binds the layout. setListener and the title setters
 * configure it, and show builds and displays the dialog. The save and clear buttons respond only
 * after bindClicks has been called, since setupView does not wire them. Save trims the text; a
 * non-blank result is passed to the listener and the dialog is dismissed, while blank text only
 * shows a toast.
 */
package ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import app.binding.LayoutInputPrefixBinding;

public class PrefixInputDialog {
    public static final String TAG = "PrefixInputDialog";
    /**
     * Replaced by each create and returned from the setters for chaining.
     */
    public static PrefixInputDialog instance;
    public AlertDialog.Builder builder;
    public AlertDialog alertDialog;
    public View contentView;
    public LayoutInputPrefixBinding binding;
    public PrefixListener listener;

    public PrefixInputDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static PrefixInputDialog create(Context context) {
        instance = new PrefixInputDialog(context);
        instance.setupView();
        return instance;
    }

    public final void setupView() {
        // Inflates and binds only once per instance.
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(builder.getContext());
            contentView = inflater.inflate(R.layout.layout_input_prefix, null);
            binding = LayoutInputPrefixBinding.bind(contentView);
            builder.setView(contentView);
        }

        // Detaching from an old parent lets the same view be set on a newly created dialog.
        if (contentView.getParent() != null) {
            ((ViewGroup) (contentView.getParent())).removeView(contentView);
        }
    }

    public final void onConfirmClicked(View clicked) {
        confirm();
    }

    public final void onClearClicked(View view) {
        clearInput();
    }

    public final void clearInput() {
        // Empties the field without closing the dialog.
        binding.edtPrefix.setText("");
    }

    public final void confirm() {
        String input = binding.edtPrefix.getText().toString();
        // Whitespace-only input counts as empty. For example, "  " shows the toast and keeps the
        // dialog open, while " abc " is passed on as "abc".
        if (input.trim().isEmpty()) {
            Toast.makeText(builder.getContext(), "Invalid Prefix Name!", Toast.LENGTH_SHORT).show();
        } else {
            // Needs listener and alertDialog, meaning setListener and show must have run before
            // Save is pressed.
            listener.onPrefixEntered(input.trim());
            alertDialog.dismiss();
        }
    }

    public PrefixInputDialog setListener(PrefixListener listener) {
        this.listener = listener;
        return instance;
    }

    public PrefixInputDialog setTitleRes(int titleRes) {
        builder.setTitle(builder.getContext().getResources().getString(titleRes));
        return instance;
    }

    public PrefixInputDialog setTitle(String title) {
        builder.setTitle(title);
        return instance;
    }

    @SuppressLint("DefaultLocale")
    public void show() {
        alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    // Wires the save and clear buttons.
    public final void bindClicks() {
        binding.btnSave.setOnClickListener(this::onConfirmClicked);
        binding.imgClear.setOnClickListener(this::onClearClicked);
    }

    public interface PrefixListener {
        void onPrefixEntered(String input);
    }
}
