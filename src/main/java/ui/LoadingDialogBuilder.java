/*
 * AlertDialog.Builder preset with a progress layout. The constructor makes the dialog
 * non-cancelable and sets a view holding a progress bar and a message text. The message setters
 * change that text, which is part of the view given to setView.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public class LoadingDialogBuilder extends AlertDialog.Builder {

    public View contentView;
    public ProgressBar progressBar;
    public TextView progressText;

    public LoadingDialogBuilder(Context context) {
        super(context);
        // Must run before create, because the builder applies cancelable and view when it builds.
        // The built dialog cannot be dismissed with back and must be closed in code.
        disableCancel();
        initViews();
    }

    public final void disableCancel() {
        setCancelable(false);
    }

    public final void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_dialog, null);
        progressBar = contentView.findViewById(R.id.progress_bar);
        progressText = contentView.findViewById(R.id.tv_progress_text);
        setView(contentView);
    }

    public void setMessageRes(int messageRes) {
        // Takes a string resource id; setMessageText takes literal text for the same view.
        progressText.setText(messageRes);
    }

    public void setMessageText(String text) {
        progressText.setText(text);
    }
}
