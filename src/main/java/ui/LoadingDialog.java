/*
 * Download progress dialog with an icon, status text, progress bar and an OK button. onCreate sets
 * the layout, makes the window full width, blocks cancelling by back or outside touch, and binds
 * the views. The view methods therefore work only after the dialog has been shown at least once.
 * showDownloading resets progress and hides OK. showFailed and showSuccess set the status, allow
 * back cancelling and show OK, which cancels the dialog and then calls the listener.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public class LoadingDialog extends Dialog {
    public static final String TAG = "LoadingDialog";
    public Activity activity;
    public ProgressBar progressBar;
    public ImageView iconView;
    public TextView statusView;
    public Button okButton;
    public DownloadCancelListener listener;

    public LoadingDialog(@androidx.annotation.NonNull Activity context) {
        super(context);
        activity = getOwnerActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_download);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        if (window != null) {
            // Full screen width with height wrapping the content; getWindow can be null, so it is
            // checked first.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        bindViews();
    }

    @Override
    public void show() {
        super.show();
    }

    public final void bindViews() {
        progressBar = findViewById(R.id.progressBar);
        iconView = findViewById(R.id.imgIcon);
        statusView = findViewById(R.id.tvStatus);
        okButton = findViewById(R.id.btnOk);
        okButton.setOnClickListener(this::onOkClicked);
    }

    public final void onOkClicked(View v) {
        cancelAndNotify();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public void cancelAndNotify() {
        // Cancels first, then notifies; a null listener is allowed.
        cancel();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void showDownloading() {
        progressBar.setProgress(0);
        statusView.setText(R.string.downloading);
        // INVISIBLE keeps the button's space, so the layout does not shift when it reappears.
        okButton.setVisibility(View.INVISIBLE);
    }

    public void showFailed() {
        // Back may now cancel the dialog, but outside touches still do not, since
        // setCanceledOnTouchOutside(false) stays in effect.
        setCancelable(true);
        statusView.setText(R.string.download_failed);
        okButton.setClickable(true);
        okButton.setVisibility(View.VISIBLE);
    }

    public void showSuccess() {
        setCancelable(true);
        statusView.setText(R.string.download_successfully);
        okButton.setClickable(true);
        okButton.setVisibility(View.VISIBLE);
    }

    public void loadIcon(String iconUrl) {
        Glide.with(getContext())
                .load(iconUrl)
                .into(iconView);
    }

    public void setProgress(int percentage) {
        // The value is passed to the bar as is; how full the bar looks depends on the max set in
        // the layout.
        progressBar.setProgress(percentage);
    }

    public void setListener(DownloadCancelListener listener) {
        this.listener = listener;
    }

    public interface DownloadCancelListener {
        void onCancel();
    }
}
