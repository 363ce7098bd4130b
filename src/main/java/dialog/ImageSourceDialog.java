/*
 * Collects the title and three callbacks through chained setters, then show builds an AlertDialog
 * around the view inflated in with. The icon and the label of each option share one click handler.
 * Both handlers route through choose, which runs the caller's callback and then closes the dialog.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.binding.GalleryOrCameraDialogBinding;

/** Asks where a photo comes from: the camera or the gallery. Either choice closes it. */
public class ImageSourceDialog {
    private final Context context;
    private final GalleryOrCameraDialogBinding binding;
    private View.OnClickListener cameraListener;
    private View.OnClickListener galleryListener;
    /**
     * Passed straight to the dialog, so it fires after a choice and also when the user backs out
     * or taps outside.
     */
    private DialogInterface.OnDismissListener dismissListener;

    private ImageSourceDialog(Context context) {
        this.context = context;
        binding = GalleryOrCameraDialogBinding.inflate(LayoutInflater.from(context));
    }

    public static ImageSourceDialog with(Context context) {
        return new ImageSourceDialog(context);
    }

    public ImageSourceDialog setTitle(@StringRes int title) {
        binding.tvMessage.setText(title);
        return this;
    }

    public ImageSourceDialog setOnCameraClick(View.OnClickListener listener) {
        cameraListener = listener;
        return this;
    }

    public ImageSourceDialog setOnGalleryClick(View.OnClickListener listener) {
        galleryListener = listener;
        return this;
    }

    public ImageSourceDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // The lambda reads the listener field when clicked, not when show runs, so a setter called
        // after show still takes effect.
        View.OnClickListener camera = v -> choose(dialog, cameraListener, v);
        View.OnClickListener gallery = v -> choose(dialog, galleryListener, v);
        binding.imgCamera.setOnClickListener(camera);
        binding.tvLbCamera.setOnClickListener(camera);
        binding.imgGallery.setOnClickListener(gallery);
        binding.tvLbGallery.setOnClickListener(gallery);
        // A null listener here leaves the dialog without one.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * A null listener still closes the dialog, so an option without a callback acts as a plain
     * close.
     */
    private void choose(AlertDialog dialog, View.OnClickListener listener, View view) {
        // The choice is handled before the dialog closes, so the dismiss listener sees it made.
        if (listener != null) {
            listener.onClick(view);
        }
        dialog.dismiss();
    }
}
