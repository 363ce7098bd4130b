/*
 * Shows an alert dialog with Open and Delete actions. create makes an instance, stores it in the
 * static current field and inflates the content view. The title and listener setters configure it,
 * and show builds and displays the AlertDialog. Tapping either action calls its listener with the
 * tapped view and then dismisses the dialog, so both listeners and show must be set up before any
 * tap.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

public class FileActionDialog {
    /**
     * Replaced on every create; the setters return it for chaining.
     */
    public static FileActionDialog current;
    public View.OnClickListener openListener;
    public View.OnClickListener deleteListener;
    public AlertDialog.Builder builder;
    public AlertDialog alertDialog;
    public View contentView;
    public FileActionDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static FileActionDialog create(Context context) {
        current = new FileActionDialog(context);
        current.setupView();
        return current;
    }

    public final void setupView() {
        // Inflates only once per instance, so repeated setupView calls reuse the same view.
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(builder.getContext());
            contentView = inflater.inflate(R.layout.layout_design_file_action_dialog, null);

            builder.setView(contentView);
        }

        // Removing the view from an old parent lets it be attached to a newly created dialog.
        if (contentView.getParent() != null) {
            ((ViewGroup) (contentView.getParent())).removeView(contentView);
        }

        // Click handlers are bound on every setupView call, replacing any earlier ones.
        contentView.findViewById(R.id.tvOpen).setOnClickListener(this::onOpenClicked);

        contentView.findViewById(R.id.tvDelete).setOnClickListener(this::onDeleteClicked);
    }

    public final void onDeleteClicked(View view) {
        // The listener runs while the dialog is still showing; dismissal follows it.
        deleteListener.onClick(view);
        alertDialog.dismiss();
    }

    public final void onOpenClicked(View view) {
        openListener.onClick(view);
        alertDialog.dismiss();
    }

    public FileActionDialog setTitleRes(int titleRes) {
        builder.setTitle(builder.getContext().getResources().getString(titleRes));
        return current;
    }

    public FileActionDialog setTitle(String title) {
        builder.setTitle(title);
        return current;
    }

    public FileActionDialog setOpenListener(View.OnClickListener listener) {
        this.openListener = listener;
        return current;
    }

    public FileActionDialog setDeleteListener(View.OnClickListener listener) {
        this.deleteListener = listener;
        return current;
    }

    public void show() {
        alertDialog = builder.create();
        alertDialog.show();
    }
}
