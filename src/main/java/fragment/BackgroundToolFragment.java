/*
 * Lets the user restyle the poster background and reports each change to the host activity, which
 * must implement BackgroundToolListener. Colour, gradient, texture and photo choices come back
 * through a colour dialog or activity-result launchers and go straight to the listener. Bundled
 * backgrounds are listed from assets. Two seek bars send alpha and texture scale as they move.
 * Current values reach this fragment through its arguments, which onLoadComplete applies, and
 * through the listener's getters when a picker opens.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.solvenor.postermaker.activity.GradientPickerActivity;
import com.solvenor.postermaker.activity.TexturePickerActivity;
import com.solvenor.postermaker.model.BGShape;
import com.solvenor.postermaker.model.Background;
import com.solvenor.postermaker.utils.AssetLoader;
import com.xiaopo.flying.sticker.PosterBackground;

import java.io.IOException;
import java.util.List;

import app.binding.BackgroundFragmentBinding;
import base.BaseFragment;

/**
 * The background tool: a colour, a gradient (GradientPickerActivity), a texture
 * (TexturePickerActivity) with its scale, a bundled background, or a photo; and the background's
 * alpha. Every choice goes to the editor through BackgroundToolListener.
 */
public class BackgroundToolFragment extends BaseFragment implements ColorPickerDialogListener {
    /**
     * Handed to the colour dialog and echoed back in its callbacks; only one colour dialog exists
     * here, so the callbacks ignore it.
     */
    private static final int COLOR_DIALOG_ID = 10;

    /**
     * Implemented by the host activity. The getters supply the current background so pickers open
     * on it, and the apply and set methods change it.
     */
    public interface BackgroundToolListener {
        void applyBgShape(BGShape shape);

        int getBgEndColor();

        int getBgStartColor();

        String getBgColorHex();

        int getBgGradientStyle();

        PosterBackground.GradientDirection getBgGradientDirection();

        float getGradientRadiusPercent();

        void loadBgImage(Uri uri);

        void applyTexture(String textureName);

        void applyBgPattern(String patternName);

        void setTextureScale(double scale);

        void applyBgColor(String color);

        void applyGradientWithDirection(int type, int colorStart, int colorEnd, PosterBackground.GradientDirection direction);

        void applyRadialGradient(int type, int colorStart, int colorEnd, float radiusPercent);

        void setBgAlpha(int alpha);
    }

    /**
     * Created in onCreateView and null before then, which onLoadComplete checks.
     */
    private BackgroundFragmentBinding binding;

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * fragment reaches the created state.
     */
    private final ActivityResultLauncher<Intent> gradientLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGradientPicked);
    private final ActivityResultLauncher<Intent> textureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTexturePicked);
    private final ActivityResultLauncher<String> imageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    public static BackgroundToolFragment newInstance() {
        return new BackgroundToolFragment();
    }

    /**
     * Looked up on each use rather than stored. It throws if the fragment is detached or the
     * activity does not implement the interface.
     */
    private BackgroundToolListener listener() {
        return (BackgroundToolListener) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BackgroundFragmentBinding.inflate(inflater, container, false);
        binding.tvColor.setOnClickListener(v -> showColorDialog());
        binding.tvGradient.setOnClickListener(v -> openGradientPicker());
        binding.tvTexture.setOnClickListener(v -> textureLauncher.launch(new Intent(requireContext(), TexturePickerActivity.class)));
        binding.tvImage.setOnClickListener(v -> imageLauncher.launch("image/*"));
        binding.tvBackground.setOnClickListener(v -> showBackgroundList());
        // The alpha range is 0 to 255, matching the default used in onLoadComplete.
        binding.seekbar.setMax(255);
        binding.seekbar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded, so setProgress calls from onLoadComplete do not
                // push values back to the editor.
                if (fromUser) {
                    listener().setBgAlpha(progress);
                }
            }
        });
        binding.seekbarTextureScale.setMax(40);
        binding.seekbarTextureScale.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress p maps to scale (p + 1) / 10, giving 0.1 at 0, 1.0 at 9 and 4.1 at
                    // 40; the +1 keeps the scale above zero.
                    listener().setTextureScale((progress + 1) / 10.0);
                }
            }
        });
        onLoadComplete();
        return binding.getRoot();
    }

    /** Shows the alpha, and the texture scale when the background is a texture. */
    @Override
    public void onLoadComplete() {
        Bundle args = getArguments();
        if (binding == null || args == null) {
            return;
        }
        // Falls back to fully opaque when no alpha was passed.
        binding.seekbar.setProgress(args.getInt("key_bg_alpha", 255));
        boolean texture = args.containsKey("key_txt_scale");
        binding.layoutTextureScale.setVisibility(texture ? View.VISIBLE : View.GONE);
        if (texture) {
            // Inverse of the drag mapping: a scale of 1.5 gives round(15) - 1 = 14, and dragging
            // back to 14 sends (14 + 1) / 10 = 1.5. A scale under 0.05 gives a negative value,
            // which the seek bar clamps to 0.
            binding.seekbarTextureScale.setProgress((int) Math.round(args.getDouble("key_txt_scale") * 10) - 1);
        }
    }

    private void showColorDialog() {
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setDialogId(COLOR_DIALOG_ID)
                .setColor(android.graphics.Color.parseColor(listener().getBgColorHex()))
                .create();
        dialog.setColorPickerDialogListener(this);
        dialog.show(requireActivity().getSupportFragmentManager(), "background_color");
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // %08X keeps the alpha byte and prints the int as unsigned hex, so opaque red 0xFFFF0000
        // becomes #FFFF0000.
        listener().applyBgColor(String.format("#%08X", color));
    }

    /**
     * Cancelling the colour dialog leaves the background as it was.
     */
    @Override
    public void onDialogDismissed(int dialogId) {
    }

    private void openGradientPicker() {
        BackgroundToolListener listener = listener();
        // The current gradient goes into the extras so the picker starts from it; the direction
        // travels as its enum name.
        Intent intent = new Intent(requireContext(), GradientPickerActivity.class)
                .putExtra(GradientPickerActivity.KEY_START_COLOR, listener.getBgStartColor())
                .putExtra(GradientPickerActivity.KEY_END_COLOR, listener.getBgEndColor())
                .putExtra(GradientPickerActivity.KEY_GRADIENT_STYLE, listener.getBgGradientStyle())
                .putExtra(GradientPickerActivity.KEY_GRADIENT_DIRECTION, listener.getBgGradientDirection().name())
                .putExtra(GradientPickerActivity.KEY_GRADIENT_RADIUS_PERCENT, listener.getGradientRadiusPercent());
        gradientLauncher.launch(intent);
    }

    private void onGradientPicked(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        // Missing colours read as 0, and a missing style reads as linear.
        int start = data.getIntExtra(GradientPickerActivity.KEY_START_COLOR, 0);
        int end = data.getIntExtra(GradientPickerActivity.KEY_END_COLOR, 0);
        int style = data.getIntExtra(GradientPickerActivity.KEY_GRADIENT_STYLE, GradientPickerActivity.STYLE_LINEAR);
        // Radial gradients use a radius percentage, defaulting to 0.5, instead of a direction.
        if (style == GradientPickerActivity.STYLE_RADIAL) {
            listener().applyRadialGradient(style, start, end,
                    data.getFloatExtra(GradientPickerActivity.KEY_GRADIENT_RADIUS_PERCENT, 0.5f));
        } else {
            // valueOf needs the exact name of a GradientDirection constant, so the picker must
            // return a direction for every non-radial style.
            listener().applyGradientWithDirection(style, start, end,
                    PosterBackground.GradientDirection.valueOf(data.getStringExtra(GradientPickerActivity.KEY_GRADIENT_DIRECTION)));
        }
    }

    private void onTexturePicked(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick, missing data or a missing TEXTURE_PATH extra leaves the texture
        // unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getStringExtra("TEXTURE_PATH") != null) {
            listener().applyTexture(data.getStringExtra("TEXTURE_PATH"));
        }
    }

    private void onImagePicked(Uri uri) {
        // GetContent delivers null when the user leaves the picker without choosing.
        if (uri != null) {
            listener().loadBgImage(uri);
        }
    }

    private void showBackgroundList() {
        List<Background> backgrounds;
        try {
            backgrounds = AssetLoader.getInstance(requireContext()).listBackgrounds();
        } catch (IOException e) {
            return;
        }
        // names is kept parallel to backgrounds, so the tapped index picks the same entry's path.
        String[] names = new String[backgrounds.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = backgrounds.get(i).name;
        }
        new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> listener().applyBgPattern(backgrounds.get(which).path))
                .show();
    }

    /** A seek bar listener that only needs progress changes. */
    abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
