/*
 * Shows a titled two-item list and routes a tap to the matching callback. The chained setters only
 * store callbacks, and show reads them when an item is picked.
 */
package dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

/** Asks how to save the poster: as an image, or as a project to edit later. */
public class SaveDialog {
    private final Context context;
    private View.OnClickListener saveImageListener;
    private View.OnClickListener saveProjectListener;

    private SaveDialog(Context context) {
        this.context = context;
    }

    public static SaveDialog with(Context context) {
        return new SaveDialog(context);
    }

    public SaveDialog setOnSaveImageClick(View.OnClickListener listener) {
        saveImageListener = listener;
        return this;
    }

    public SaveDialog setOnSaveProjectClick(View.OnClickListener listener) {
        saveProjectListener = listener;
        return this;
    }

    public AlertDialog show() {
        // Item order defines the mapping below: index 0 is the image option, and any other index
        // is the project option.
        String[] items = {context.getString(R.string.save_as_image), context.getString(R.string.save_as_project)};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.save)
                .setItems(items, (d, which) -> {
                    View.OnClickListener listener = which == 0 ? saveImageListener : saveProjectListener;
                    if (listener != null) {
                        // No view backs a list item, so the callback receives null and must not
                        // rely on its argument.
                        listener.onClick(null);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
