/*
 * Holds typed references to the background fragment's views: a texture scale row, two seek bars
 * and five text views under a root of any View type. inflate creates the view tree and defers to
 * bind. bind resolves every child under the root and throws on the first one that cannot be found,
 * so a binding that is returned has all eight references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackgroundFragmentBinding implements ViewBinding {
    /**
     * Typed as plain View because bind passes rootView uncast, so this layout's root may be any
     * view class.
     */
    @NonNull
    public final View root;

    @NonNull
    public final LinearLayout layoutTextureScale;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final SeekBar seekbarTextureScale;

    @NonNull
    public final TextView tvBackground;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvGradient;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvTexture;

    /**
     * Arguments are positional, and several share a type (two SeekBars, five TextViews), so
     * swapping two of them still compiles but binds the wrong views; bind supplies them in
     * declaration order.
     */
    public BackgroundFragmentBinding(@NonNull View root, @NonNull LinearLayout layoutTextureScale,
            @NonNull SeekBar seekbar, @NonNull SeekBar seekbarTextureScale, @NonNull TextView tvBackground,
            @NonNull TextView tvColor, @NonNull TextView tvGradient, @NonNull TextView tvImage,
            @NonNull TextView tvTexture) {
        this.root = root;
        this.layoutTextureScale = layoutTextureScale;
        this.seekbar = seekbar;
        this.seekbarTextureScale = seekbarTextureScale;
        this.tvBackground = tvBackground;
        this.tvColor = tvColor;
        this.tvGradient = tvGradient;
        this.tvImage = tvImage;
        this.tvTexture = tvTexture;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root's layout_*
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added by
        // addView instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss; for example, if both
            // seekbar and tvImage are absent, the break happens with id equal to R.id.seekbar and
            // only that name is reported.
            id = R.id.layout_texture_scale;
            LinearLayout layoutTextureScale = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextureScale == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.seekbarTextureScale;
            SeekBar seekbarTextureScale = ViewBindings.findChildViewById(rootView, id);
            if (seekbarTextureScale == null) {
                break missingId;
            }

            id = R.id.tvBackground;
            TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
            if (tvBackground == null) {
                break missingId;
            }

            id = R.id.tvColor;
            TextView tvColor = ViewBindings.findChildViewById(rootView, id);
            if (tvColor == null) {
                break missingId;
            }

            id = R.id.tvGradient;
            TextView tvGradient = ViewBindings.findChildViewById(rootView, id);
            if (tvGradient == null) {
                break missingId;
            }

            id = R.id.tvImage;
            TextView tvImage = ViewBindings.findChildViewById(rootView, id);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tvTexture;
            TextView tvTexture = ViewBindings.findChildViewById(rootView, id);
            if (tvTexture == null) {
                break missingId;
            }

            // Only reached once all eight lookups returned non-null views.
            return new BackgroundFragmentBinding(rootView, layoutTextureScale, seekbar, seekbarTextureScale, tvBackground, tvColor, tvGradient, tvImage, tvTexture);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so callers catching a specific
        // layout error must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
