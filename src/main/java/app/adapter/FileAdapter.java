/*
 * Lists saved design folders, one row per folder, showing the folder name and the preview.png
 * inside it, and forwards taps and long presses to a listener. The list of folders is the caller's
 * own and is kept by reference, so removeFile also removes from it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import app.binding.ItemFileBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    public List<File> files = new ArrayList<>();
    public FileListener listener;

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        // Each entry is treated as a folder holding preview.png, which is loaded as the row image.
        File folder = files.get(position);
        String name = folder.getName();
        File file = new File(folder, "preview.png");
        Glide
                .with(holder.itemView.getContext())
                .load(file)
                .into(holder.binding.image);

        holder.binding.name.setText(name);
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_file, parent, false);
        return new FileViewHolder(view);
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setListener(FileListener listener) {
        this.listener = listener;
    }

    /**
     * Removes only the list entry and sends no change notice; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeFile(int position) {
        files.remove(position);
    }


    public interface FileListener {
        void onFileLongPress(int position, File file);

        void onFileClick(File file);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public ItemFileBinding binding;

        public FileViewHolder(View itemView) {
            super(itemView);
            binding = ItemFileBinding.bind(itemView);
            itemView.setOnClickListener(v -> onItemClick(v));
            itemView.setOnLongClickListener(v -> onLongClick(v));
        }

        private void onItemClick(View v) {
            listener.onFileClick(files.get(this.getAbsoluteAdapterPosition()));
        }

        /**
         * The position is passed with the file so the listener can later hand it to removeFile;
         * returning true consumes the long press so no click follows.
         */
        public final boolean onLongClick(View v) {
            final int position = this.getAbsoluteAdapterPosition();
            listener.onFileLongPress(position, files.get(position));
            return true;
        }
    }
}
