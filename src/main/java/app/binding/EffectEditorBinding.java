/*
 * Wraps the effect editor layout so callers get its cancel image, recycler list and transparency
 * seek bar as typed, non-null fields instead of looking them up by id. Both inflate overloads
 * build the layout and pass the root to bind, which can also be called on a root inflated
 * elsewhere. bind checks the three views in a fixed order and throws on the first one absent, so a
 * returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EffectEditorBinding implements ViewBinding {
    /**
     * Typed as a plain View and never cast, so bind accepts whatever element the layout uses as
     * its root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageCancel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar seekBarTransparent;

    public EffectEditorBinding(@NonNull View rootView,
                                @NonNull ImageView imageCancel,
                                @NonNull RecyclerView recyclerView,
                                @NonNull SeekBar seekBarTransparent) {
        this.rootView = rootView;
        this.imageCancel = imageCancel;
        this.recyclerView = recyclerView;
        this.seekBarTransparent = seekBarTransparent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EffectEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EffectEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching happens by hand below, so attachToParent true with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.fragment_effect_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EffectEditorBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still names the view that was
        // missing and the exception message reports that view.
        missingId: {
            id = R.id.imageCancel;
            ImageView imageCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCancel == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seekBarTransparent;
            SeekBar seekBarTransparent = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBarTransparent == null) {
                break missingId;
            }

            return new EffectEditorBinding(rootView, imageCancel, recyclerView, seekBarTransparent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
