/*
 * Editing panel for a selected art element, split into three tabs: move and duplicate controls,
 * colour and opacity, and X/Y/Z rotation. The only editing state it keeps is the three rotation
 * angles; every change goes out through three listeners that the host sets: ColorEditorListener,
 * RotationActionListener and RotationListener. These must be set before the matching controls are
 * used, because most callbacks call them without a null check. Starting and refreshed values come
 * from the arguments bundle under the KEY_ constants and are pushed into the seek bars. The seek
 * bar listeners ignore changes that do not come from the user, so restoring values never echoes
 * back to the host.
 */
package app.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.solvenor.postermaker.activity.ImageColorPickerActivity;
import com.solvenor.postermaker.utils.BitmapCache;
import com.xiaopo.flying.sticker.Sticker;

import base.BaseFragment;

import app.binding.FragmentArtEditorBinding;

import java.util.Locale;

public class ArtStyleFragment extends BaseFragment {

    /**
     * Cache key under which openImagePicker places the canvas bitmap for ImageColorPickerActivity.
     */
    public static final String KEY_COLOR_PICKER_IMAGE = "key_color_picker_image";
    /**
     * Read as an int alpha from 0 to 255; restoreColorArgs maps it back onto the 0..100
     * transparency bar.
     */
    public static final String KEY_ALPHA = "key_alpha";
    /**
     * An int colour that is looked up in the line picker's palette to position the colour seek
     * bar.
     */
    public static final String KEY_COLOR_LEVEL = "key_color_level";
    public static final String KEY_COLOR = "key_color";
    /**
     * KEY_X, KEY_Y and KEY_Z hold float angles in degrees, read by restoreRotationArgs.
     */
    public static final String KEY_X = "key_x";
    public static final String KEY_Y = "key_y";
    public static final String KEY_Z = "key_z";

    /**
     * Used as the id of the ColorPickerDialog.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Minimum gap between two repeated actions while a button is held.
     */
    public static final long TOUCH_DEBOUNCE_MS = 50L;
    /**
     * How long a press must last before repeats begin.
     */
    public static final long LONG_PRESS_MS = 500L;

    private FragmentArtEditorBinding binding;
    /**
     * Id of the sub-layout that showLayout displayed most recently.
     */
    private int layoutId;
    EditorTab tab;
    private ColorEditorListener colorListener;
    private RotationActionListener actionListener;
    private RotationListener rotationListener;

    /**
     * Current angles in degrees, kept so the labels can be redrawn; set either by user drags or
     * from the arguments.
     */
    private float rotationX = 0.0f;
    private float rotationY = 0.0f;
    private float rotationZ = 0.0f;

    /**
     * Seek bar progress 0..100 maps linearly across each span, centred on zero.
     */
    public static final int ANGLE_SPAN_XY = 60;   // -30..+30
    public static final int ANGLE_SPAN_Z  = 360;  // -180..+180

    /**
     * Time of the last down event or the last repeated action; all four touch handlers share it.
     */
    private long lastTouchTime;

    /**
     * The sticker captured when the image picker opens, handed back to the host when the picker
     * returns.
     */
    private Sticker savedSticker;

    public enum EditorTab {
        /**
         * Each value picks one of the three sub-layouts in updateTabs.
         */
        CONTROLS, COLOR, D3D
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches openImagePicker. The saved sticker is handed back even when the
        // picker is cancelled; the picked colour is sent only on RESULT_OK, and is black if the
        // extra is missing.
        if (requestCode == 0) {
            colorListener.onStickerSelected(savedSticker);
            if (resultCode == Activity.RESULT_OK) {
                int color = data.getIntExtra("key_color_from_image", Color.BLACK);
                colorListener.onColorChanged(color);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every new instance opens on the controls tab.
        tab = EditorTab.CONTROLS;
        layoutId = R.id.layout_art_control;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArtEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // updateTabs needs the binding, so it can run only once the view exists, not in onCreate.
        updateTabs();

        // Listeners are bound before values are restored. The restore calls setProgress, and the
        // fromUser guard in each seek bar listener stops those changes from reaching the host.
        bindTouchListeners();
        bindColorSeekBars();
        bindRotationSeekBars();

        restoreRotationArgs();
        restoreColorArgs();
        // Runs after restoreRotationArgs so the labels show the restored angles.
        updateRotationLabels();

        bindClickListeners();
    }

    private void bindClickListeners() {
        // Tap pairings by view: imgMoveLeft goes to onMoveLeft, imgMoveRight to onMoveRight,
        // imgMoveUp to onMoveUp, imgMoveDown to onMoveDown and btnDuplicate to onDuplicate, each
        // through the handler named here.
        binding.artControl.imgMoveLeft.setOnClickListener(this::onResetClick);
        binding.artControl.imgMoveRight.setOnClickListener(this::onRotateDownClick);
        binding.artControl.imgMoveUp.setOnClickListener(this::onFlipHorizontalClick);
        binding.artControl.imgMoveDown.setOnClickListener(this::onResetRotationClick);
        binding.artControl.btnDuplicate.setOnClickListener(this::onFlipVerticalClick);
        binding.artColor.imgPalette.setOnClickListener(this::onColorDialogClick);
        binding.artColor.imgColorPicker.setOnClickListener(this::onImagePickClick);
        binding.artColor.imgReset.setOnClickListener(this::onClearColorClick);
        binding.tvControls.setOnClickListener(this::onShowControlsClick);
        binding.tvColorOpacity.setOnClickListener(this::onShowColorClick);
        binding.tv3DEffect.setOnClickListener(this::onShowD3DClick);
    }

    private void bindRotationSeekBars() {
        binding.art3dEffect.seekbarXRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Progress 25 gives 0.25 * 60 - 30 = -15 degrees, and 0 and 100 give the ends, -30
                // and +30. -ANGLE_SPAN_XY / 2 is integer division, which is exact because the span
                // is even.
                rotationX = (progress / 100f) * ANGLE_SPAN_XY + (-ANGLE_SPAN_XY / 2);
                rotationListener.onRotateX(rotationX);
                updateRotationLabels();
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        binding.art3dEffect.seekbarYRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                rotationY = (progress / 100f) * ANGLE_SPAN_XY + (-ANGLE_SPAN_XY / 2);
                rotationListener.onRotateY(rotationY);
                updateRotationLabels();
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        binding.art3dEffect.seekbarZRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Same mapping over 360 degrees: progress 75 gives 270 - 180 = 90.
                rotationZ = (progress / 100f) * ANGLE_SPAN_Z + (-ANGLE_SPAN_Z / 2);
                rotationListener.onRotateZ(rotationZ);
                updateRotationLabels();
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    private void bindColorSeekBars() {
        binding.artColor.seekbarTransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Scales 0..100 to an alpha of 0..255 and truncates: progress 50 gives 127.5,
                // which is sent as 127.
                colorListener.onAlphaChanged((int) (progress * 255.0f * 1.0f / 100.0f));
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        binding.artColor.seekbarColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Passes the raw progress 0..100 on, not a palette colour.
                colorListener.onColorLevelChanged(progress);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Palette choices go to onColorChanged through onColorPicked, which skips the call when no
        // colour listener is set.
        binding.artColor.lineColorPicker.setOnColorChangedListener(color -> onColorPicked(color));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListeners() {
        // Holding a button down repeats its action after a long-press delay.

        binding.artControl.imgMoveLeft.setOnTouchListener((v, event) -> onResetTouch(v, event));

        binding.artControl.imgMoveUp.setOnTouchListener((v, event) -> onFlipTouch(v, event));

        binding.artControl.imgMoveRight.setOnTouchListener((v, event) -> onRotateTouch(v, event));

        // Uses the same repeat timing as onResetTouch, written inline for the down button, and
        // fires onMoveDown.
        binding.artControl.imgMoveDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = event.getDownTime();
                }
                if (event.getEventTime() - lastTouchTime > TOUCH_DEBOUNCE_MS
                        && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
                    lastTouchTime = event.getEventTime();
                    actionListener.onMoveDown();
                }
                return false;
            }
        });
    }

    private void onColorPicked(int color) {
        if (colorListener != null) {
            colorListener.onColorChanged(color);
        }
    }

    /**
     * On a down event the clock starts at the press time. Each later event fires onMoveLeft once
     * the press is more than LONG_PRESS_MS old and more than TOUCH_DEBOUNCE_MS has passed since
     * the last fire. For example, with a down at 1000 ms and events at 1400, 1520 and 1560, only
     * 1520 fires, because 1560 - 1520 = 40. Returning false leaves the event unconsumed, so the
     * click listener still handles a short tap.
     */
    private boolean onResetTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = event.getDownTime();
        }
        if (event.getEventTime() - lastTouchTime > TOUCH_DEBOUNCE_MS
                && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
            // Moving the mark forward is what keeps repeats at least TOUCH_DEBOUNCE_MS apart.
            lastTouchTime = event.getEventTime();
            actionListener.onMoveLeft();
        }
        return false;
    }

    /**
     * Same timing as onResetTouch, firing onMoveUp.
     */
    private boolean onFlipTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = event.getDownTime();
        }
        if (event.getEventTime() - lastTouchTime > TOUCH_DEBOUNCE_MS
                && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
            lastTouchTime = event.getEventTime();
            actionListener.onMoveUp();
        }
        return false;
    }

    /**
     * Same timing as onResetTouch, firing onMoveRight.
     */
    private boolean onRotateTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = event.getDownTime();
        }
        if (event.getEventTime() - lastTouchTime > TOUCH_DEBOUNCE_MS
                && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
            lastTouchTime = event.getEventTime();
            actionListener.onMoveRight();
        }
        return false;
    }

    /**
     * This and the click handlers below are the tap counterparts of the touch handlers; each
     * forwards one action with no timing.
     */
    private void onResetClick(View v) {
        actionListener.onMoveLeft();
    }

    private void onRotateDownClick(View v) {
        actionListener.onMoveRight();
    }

    private void onFlipHorizontalClick(View v) {
        actionListener.onMoveUp();
    }

    private void onResetRotationClick(View v) {
        actionListener.onMoveDown();
    }

    private void onFlipVerticalClick(View v) {
        actionListener.onDuplicate();
    }

    private void onColorDialogClick(View v) {
        openColorDialog();
    }

    private void onImagePickClick(View v) {
        openImagePicker();
    }

    private void onClearColorClick(View v) {
        colorListener.onColorCleared();
    }

    private void onShowControlsClick(View v) {
        showControlsTab();
    }

    private void onShowColorClick(View v) {
        showColorTab();
    }

    private void onShowD3DClick(View v) {
        showD3DTab();
    }

    public static ArtStyleFragment newInstance() {
        return new ArtStyleFragment();
    }


    /**
     * The sticker is saved before leaving so onActivityResult can hand it back. The canvas bitmap
     * reaches the picker through the shared BitmapCache under KEY_COLOR_PICKER_IMAGE rather than
     * in the Intent. The "landscape" extra is 1 or 0, taken from BitmapCache.isEnabled().
     */
    private void openImagePicker() {
        savedSticker = colorListener.getCurrentSticker();
        Bitmap bitmap = colorListener.getCanvasBitmap();

        BitmapCache.getInstance().getCache().put(KEY_COLOR_PICKER_IMAGE, bitmap);
        Intent intent = new Intent(getContext(), ImageColorPickerActivity.class);
        intent.putExtra("landscape",
                BitmapCache.getInstance().isEnabled() ? 1 : 0);
        startActivityForResult(intent, 0);
    }

    /**
     * Presets are off, the custom picker is on and the start colour is white; the dialog is shown
     * on the hosting activity with id DEFAULT_INDEX.
     */
    private void openColorDialog() {
        ColorPickerDialog.newBuilder()
                .setAllowPresets(false)
                .setAllowCustom(true)
                .setColor(Color.WHITE)
                .setDialogId(DEFAULT_INDEX)
                .show(getActivity());
    }

    /**
     * Redraws only when the tab actually changes; showColorTab and showD3DTab follow the same
     * rule.
     */
    private void showControlsTab() {
        if (this.tab != EditorTab.CONTROLS) {
            this.tab = EditorTab.CONTROLS;
            updateTabs();
        }
    }

    private void showColorTab() {
        if (this.tab != EditorTab.COLOR) {
            this.tab = EditorTab.COLOR;
            updateTabs();
        }
    }

    private void showD3DTab() {
        if (this.tab != EditorTab.D3D) {
            this.tab = EditorTab.D3D;
            updateTabs();
        }
    }

    /**
     * Re-reads the arguments, so it picks up any values changed there since the view was created;
     * colour comes first, then rotation, then the labels.
     */
    @Override
    public void refresh() {
        restoreColorArgs();
        restoreRotationArgs();
        updateRotationLabels();
    }

    public void setRotationListener(RotationListener listener) {
        this.rotationListener = listener;
    }

    /**
     * Returns this so calls can be chained, as setRotationActionListener does; setRotationListener
     * returns nothing.
     */
    public ArtStyleFragment setColorEditorListener(ColorEditorListener listener) {
        this.colorListener = listener;
        return this;
    }

    public interface RotationActionListener {
        void onMoveDown();

        void onMoveLeft();

        void onDuplicate();

        void onMoveRight();

        void onMoveUp();
    }

    public ArtStyleFragment setRotationActionListener(RotationActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    public interface RotationListener {
        void onRotateZ(float rotation);

        void onRotateX(float rotation);

        void onRotateY(float rotation);
    }

    /**
     * openImagePicker queries getCurrentSticker and getCanvasBitmap, and onStickerSelected
     * receives the saved sticker when the picker returns.
     */
    public interface ColorEditorListener {
        Sticker getCurrentSticker();

        void onStickerSelected(Sticker savedSticker);

        Bitmap getCanvasBitmap();

        void onAlphaChanged(int alpha);

        void onColorCleared();

        void onColorChanged(int color);

        void onColorLevelChanged(int color);
    }


    /**
     * Shows exactly one of the three sub-layouts by resource id and records it in layoutId; an
     * unknown id changes no visibility but is still recorded.
     */
    private void showLayout(int layoutName) {
        switch (layoutName) {
            case R.id.layout_art_control:
                binding.artColor.getRoot().setVisibility(View.GONE);
                binding.art3dEffect.getRoot().setVisibility(View.GONE);
                binding.artControl.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_art_color:
                binding.artControl.getRoot().setVisibility(View.GONE);
                binding.art3dEffect.getRoot().setVisibility(View.GONE);
                binding.artColor.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_art_3d:
                binding.artColor.getRoot().setVisibility(View.GONE);
                binding.artControl.getRoot().setVisibility(View.GONE);
                binding.art3dEffect.getRoot().setVisibility(View.VISIBLE);
                break;
        }
        layoutId = layoutName;
    }

    private void restoreRotationArgs() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey(KEY_X)) {
                rotationX = bundle.getFloat(KEY_X);
                // Reverse of the seek bar mapping: -15 degrees gives 15 * 100 / 60 = 25. Z uses
                // the 360 span, so 90 degrees gives 270 * 100 / 360 = 75.
                binding.art3dEffect.seekbarXRotation.setProgress((int) ((rotationX + 30.0f) * 100.0f / 60.0f));
            }
            if (bundle.containsKey(KEY_Y)) {
                rotationY = bundle.getFloat(KEY_Y);
                binding.art3dEffect.seekbarYRotation.setProgress((int) ((rotationY + 30.0f) * 100.0f / 60.0f));
            }
            if (bundle.containsKey(KEY_Z)) {
                rotationZ = bundle.getFloat(KEY_Z);
                binding.art3dEffect.seekbarZRotation.setProgress((int) ((rotationZ + 180.0f) * 100.0f / 360.0f));
            }
        }
    }

    private void restoreColorArgs() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey(KEY_ALPHA)) {
                // Reverse of the alpha scaling, truncated: 127 gives 49.8, shown as 49. A missing
                // key puts the bar at 0.
                binding.artColor.seekbarTransparent.setProgress((int) (bundle.getInt(KEY_ALPHA) / 255f * 100f));
            } else {
                binding.artColor.seekbarTransparent.setProgress(0);
            }
            if (bundle.containsKey(KEY_COLOR_LEVEL)) {
                // Index of the stored color in the palette, or the palette size if it is absent
                int level;
                for (level = 0; level < binding.artColor.lineColorPicker.getColors().length
                        && bundle.getInt(KEY_COLOR_LEVEL) != binding.artColor.lineColorPicker.getColors()[level]; level++) {
                }
                // With eight palette colours and a match at index 2, the bar goes to 2 / 8 * 100 =
                // 25; with no match, level stays at 8 and the bar goes to 100.
                binding.artColor.seekbarColor.setProgress(
                        (int) (level * 1.0f / binding.artColor.lineColorPicker.getColors().length * 100.0f));
            } else {
                binding.artColor.seekbarColor.setProgress(0);
            }
            if (bundle.containsKey(KEY_COLOR)) {
                binding.artColor.lineColorPicker.setSelectedColor(bundle.getInt(KEY_COLOR));
            } else {
                // With no stored colour, the picker shows nothing selected.
                binding.artColor.lineColorPicker.setSelected(false);
            }
        }
    }

    private void updateRotationLabels() {
        // Angles are truncated toward zero for display, so -15.8 shows as -15°.
        binding.art3dEffect.tvXRotation.setText(String.format(Locale.getDefault(), "%d°", (int) rotationX));
        binding.art3dEffect.tvYRotation.setText(String.format(Locale.getDefault(), "%d°", (int) rotationY));
        binding.art3dEffect.tvZRotation.setText(String.format(Locale.getDefault(), "%d°", (int) rotationZ));
    }

    /**
     * Resets all three tab labels to black, then shows the active tab's sub-layout and highlights
     * its label with orange text. Its background is color_white_a50 in landscape and color_white
     * otherwise, and the other two tabs get transparent backgrounds.
     */
    public void updateTabs() {
        binding.tvControls.setTextColor(getResources().getColor(R.color.color_black));
        binding.tvColorOpacity.setTextColor(getResources().getColor(R.color.color_black));
        binding.tv3DEffect.setTextColor(getResources().getColor(R.color.color_black));

        int color;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            color = R.color.color_white_a50;
        } else {
            color = R.color.color_white;
        }
        switch (tab) {
            case CONTROLS:
                showLayout(R.id.layout_art_control);
                binding.tvColorOpacity.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(Color.TRANSPARENT);
                binding.tvControls.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                binding.tvControls.setTextColor(getResources().getColor(R.color.orange50_700));
                break;
            case COLOR:
                showLayout(R.id.layout_art_color);
                binding.tvControls.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(Color.TRANSPARENT);
                binding.tvColorOpacity.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                binding.tvColorOpacity.setTextColor(getResources().getColor(R.color.orange50_700));
                break;
            case D3D:
                showLayout(R.id.layout_art_3d);
                binding.tvColorOpacity.setBackgroundColor(Color.TRANSPARENT);
                binding.tvControls.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                binding.tv3DEffect.setTextColor(getResources().getColor(R.color.orange50_700));
                break;
        }
    }
}
