package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

import e.o0_2;
import e.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the views of fragment_background. root is typed as a plain View, so the layout root can be
 * any view type and bind does no cast on it.
 */
public final class BackgroundFragmentBinding implements b_2 {
    @o0_2
    public final View root;

    @o0_2
    public final LinearLayout layoutTextureScale;

    @o0_2
    public final SeekBar seekbar;

    @o0_2
    public final SeekBar seekbarTextureScale;

    @o0_2
    public final TextView tvBackground;

    @o0_2
    public final TextView tvColor;

    @o0_2
    public final TextView tvGradient;

    @o0_2
    public final TextView tvImage;

    @o0_2
    public final TextView tvTexture;

    public BackgroundFragmentBinding(@o0_2 View root, @o0_2 LinearLayout layoutTextureScale,
            @o0_2 SeekBar seekbar, @o0_2 SeekBar seekbarTextureScale, @o0_2 TextView tvBackground,
            @o0_2 TextView tvColor, @o0_2 TextView tvGradient, @o0_2 TextView tvImage,
            @o0_2 TextView tvTexture) {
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
    @o0_2
    public View getRoot() {
        return root;
    }

    @o0_2
    public static BackgroundFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static BackgroundFragmentBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root rather than the parent, while the
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static BackgroundFragmentBinding bind(@o0_2 View rootView) {
        // id is updated before each of the eight lookups, so after a break it names the missing
        // view. Only the first missing view in this order is reported, so adding it may expose the
        // next one.
        int id;
        missingId:
        {
            id = R.id.layout_texture_scale;
            LinearLayout layoutTextureScale = c_2.a(rootView, id);
            if (layoutTextureScale == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = c_2.a(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.seekbarTextureScale;
            SeekBar seekbarTextureScale = c_2.a(rootView, id);
            if (seekbarTextureScale == null) {
                break missingId;
            }

            id = R.id.tvBackground;
            TextView tvBackground = c_2.a(rootView, id);
            if (tvBackground == null) {
                break missingId;
            }

            id = R.id.tvColor;
            TextView tvColor = c_2.a(rootView, id);
            if (tvColor == null) {
                break missingId;
            }

            id = R.id.tvGradient;
            TextView tvGradient = c_2.a(rootView, id);
            if (tvGradient == null) {
                break missingId;
            }

            id = R.id.tvImage;
            TextView tvImage = c_2.a(rootView, id);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tvTexture;
            TextView tvTexture = c_2.a(rootView, id);
            if (tvTexture == null) {
                break missingId;
            }

            // rootView is stored as given, with no type check, unlike the bindings that cast their
            // root.
            return new BackgroundFragmentBinding(rootView, layoutTextureScale, seekbar, seekbarTextureScale, tvBackground, tvColor, tvGradient, tvImage, tvTexture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
