/*
 * Drives a six-tab text-styling panel: each tab label reveals one sub-layout, and every control
 * change becomes a call on a listener interface that the host sets through the chaining setters.
 * onCreate chooses the starting tab and begins loading fonts. onViewCreated draws the tab,
 * attaches listeners, starts the texture load and then seeds controls from the arguments. Sliders
 * work on 0–100 and are converted to alpha, shadow radius or rotation degrees, with the reverse
 * conversion used when seeding. An image colour pick saves the current sticker, launches
 * ImageColorPickerActivity and restores that sticker before reporting the chosen colour.
 */
package app.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.solvenor.postermaker.activity.ImageColorPickerActivity;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.model.Background;
import com.solvenor.postermaker.utils.AssetLoader;
import com.solvenor.postermaker.utils.BitmapCache;
import com.xiaopo.flying.sticker.Sticker;

import app.adapter.BackgroundAdapter;
import app.adapter.FontAdapter;

import base.BaseFragment;

import app.binding.FragmentTextEditorBinding;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Listener fields are plain references set by the host. textColorListener and shadowListener are
 * null-checked and may be left unset. textActionListener, fontListener, rotationListener,
 * backgroundListener and stickerSource are called without checks, so the host must set them before
 * the user can reach the controls that use them.
 */
public class TextEditFragment extends BaseFragment {
    public static final String TAG = "TextEditFragment";
    /**
     * Request codes passed to startActivityForResult by the three image-pick methods and matched
     * in onActivityResult to choose which listener gets the colour, so they must stay distinct.
     */
    public static final int REQUEST_PICK_TEXT_COLOR = 0;
    public static final int REQUEST_PICK_SHADOW_COLOR = 1;
    public static final int REQUEST_PICK_BACKGROUND_COLOR = 2;

    /**
     * Top of the shadow radius range: the slider's 0–100 progress is scaled to 0..10, so progress
     * 55 gives 5.5, truncated to radius 5.
     */
    public static final int MAX_SHADOW_RADIUS = 10;

    /**
     * Full angle spans in degrees, centred on zero: the X and Y sliders cover -45..45 and the Z
     * slider covers -90..90.
     */
    public static final int ROTATION_RANGE_X = 90;
    public static final int ROTATION_RANGE_Z = 180;

    /**
     * Timing for held move buttons, on the MotionEvent millisecond clock. Repeats start once the
     * press is older than LONG_PRESS_MS and are spaced at least REPEAT_INTERVAL_MS apart.
     */
    public static final long REPEAT_INTERVAL_MS = 50L;
    public static final long LONG_PRESS_MS = 500L;

    /**
     * Argument keys read by the read*Arguments methods. Each is optional, and a missing key leaves
     * the matching control as it is.
     */
    public static final String KEY_FONT_NAME = "key_font_name";
    public static final String KEY_TEXT_ALPHA = "key_text_alpha";
    public static final String KEY_TEXT_COLOR = "key_text_color";
    public static final String KEY_SHADOW_RADIUS = "key_shadow_radius";
    public static final String KEY_SHADOW_COLOR = "key_shadow_color";
    public static final String KEY_BACKGROUND_ALPHA = "key_background_alpha";
    public static final String KEY_BACKGROUND_COLOR = "key_background_color";

    /**
     * Rotation argument keys, read with getFloat as degrees rather than as slider progress.
     */
    public static final String KEY_X = "key_x";
    public static final String KEY_Y = "key_y";
    public static final String KEY_Z = "key_z";

    /**
     * Id of the sub-layout last made visible, updated by showLayout. onCreate sets it to the
     * controls layout before any view exists.
     */
    public int currentLayoutId;
    public FragmentTextEditorBinding binding;
    /**
     * Selected tab. applyTabState reads it to decide which sub-layout to show and which label to
     * highlight.
     */
    public Tab currentTab;
    /**
     * Event time of the last repeated move, shared by all four move buttons. Each ACTION_DOWN
     * reseeds it with the new press's down time.
     */
    public long lastTouchTime;
    /**
     * Created with the fragment, so FontLoadTask, which starts in onCreate before the view exists,
     * can hand its lists to it whenever it finishes.
     */
    public FontAdapter fontAdapter = new FontAdapter();
    /**
     * Current rotation in degrees for each axis, kept in step with the 3D sliders and their
     * labels.
     */
    public float rotationX = 0f;
    public float rotationY = 0f;
    public float rotationZ = 0f;
    public TextColorListener textColorListener;
    public FontListener fontListener;
    public ActionListener textActionListener;
    public ShadowListener shadowListener;
    public RotateListener rotationListener;
    public ToolListener stickerSource;
    /**
     * Sticker captured just before an image colour pick and handed back to stickerSource when the
     * pick returns OK.
     */
    public Sticker pendingSticker;
    /**
     * Stays null until BackgroundLoadTask posts its result, so refreshPremiumState and
     * notifyBackgroundSelected depend on that load having completed.
     */
    public BackgroundAdapter backgroundAdapter;
    public BackgroundListener backgroundListener;

    public static TextEditFragment newInstance() {
        return new TextEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because every setup and update method reaches its views through it. It
        // is only valid after this method runs.
        binding = FragmentTextEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters. applyTabState needs the binding to exist. onLoadComplete runs after
        // the slider listeners are attached and relies on programmatic setProgress reporting
        // fromUser as false, so seeding the sliders does not echo values back to the listeners.
        super.onViewCreated(view, savedInstanceState);
        applyTabState();
        setupTextColorListeners();
        setupFontList();
        setupTextColorControls();
        setupShadowListeners();
        loadFontsAndBackgrounds();
        setupRotationSeekBars();
        onLoadComplete();
        setupTabClicks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the tab state is set here. applyTabState draws it later in onViewCreated, because
        // no views exist yet.
        currentTab = Tab.CONTROLS;
        currentLayoutId = R.id.layout_text_controls;
        // Font loading starts before the view is created. Its results go only to fontAdapter,
        // which does not need the view.
        new FontLoadTask(getActivity()).execute();
        // Selections in the font grid report a typeface and its position, and onFontSelected
        // forwards both together with the matching name.
        fontAdapter.setOnFontSelectedListener(this::onFontSelected);
    }

    private void setupTabClicks() {
        binding.tvControls.setOnClickListener(this::onControlsTabClick);
        binding.tvFonts.setOnClickListener(this::onFontsTabClick);
        binding.tvColors.setOnClickListener(this::onColorTabClick);
        binding.tvShadow.setOnClickListener(this::onShadowTabClick);
        binding.tvBG.setOnClickListener(this::onBackgroundTabClick);
        binding.tv3DEffect.setOnClickListener(this::onD3dTabClick);
    }

    public final void setupFontList() {
        // Fonts are shown three per row.
        binding.layoutTextFonts.fontsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.layoutTextFonts.fontsRecyclerView.setAdapter(fontAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupTextColorListeners() {
        // Touch listeners handle held buttons, while the click listeners set in setupMoveClicks
        // handle single taps. Both are attached to the same four buttons.
        binding.layoutTextControl.moveLeftImage.setOnTouchListener(this::onMoveLeftTouch);
        binding.layoutTextControl.moveUpImage.setOnTouchListener(this::onMoveUpTouch);
        binding.layoutTextControl.moveRightImage.setOnTouchListener(this::onMoveRightTouch);
        binding.layoutTextControl.moveDownImage.setOnTouchListener(this::onMoveDownTouch);
        setupMoveClicks();
    }

    public final void setupMoveClicks() {
        binding.layoutTextControl.moveUpImage.setOnClickListener(this::onMoveUpClick);
        binding.layoutTextControl.moveLeftImage.setOnClickListener(this::onMoveLeftClick);
        binding.layoutTextControl.moveRightImage.setOnClickListener(this::onMoveRightClick);
        binding.layoutTextControl.moveDownImage.setOnClickListener(this::onMoveDownClick);

        binding.layoutTextControl.alignLeftButton.setOnClickListener(this::onAlignStartClick);
        binding.layoutTextControl.alignRightButton.setOnClickListener(this::onAlignEndClick);
        binding.layoutTextControl.alignCenterButton.setOnClickListener(this::onAlignCenterClick);

        binding.layoutTextControl.duplicateButton.setOnClickListener(this::onResetClick);
        binding.layoutTextControl.editButton.setOnClickListener(this::onRemoveClick);

    }

    // While a move button is held past the long-press delay, repeat the move at a fixed interval.
    public final boolean onMoveLeftTouch(View v, MotionEvent event) {
        // Seeding lastTouchTime with the down time makes the spacing count from the press itself,
        // so a value left from an earlier press never affects this one.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = event.getDownTime();
        }
        // Repeats fire only when a touch event arrives, not from a timer. Example: down at 1000,
        // then events at 1400 (400 ms, too early), 1520 (fires, lastTouchTime becomes 1520), 1560
        // (only 40 ms after the last repeat, skipped) and 1580 (fires).
        if (event.getEventTime() - lastTouchTime > REPEAT_INTERVAL_MS
                && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
            lastTouchTime = event.getEventTime();
            textActionListener.onMove(MoveDirection.MOV_LEFT);
        }
        // Returning false leaves the view's own touch handling in place, so the click listener
        // still runs and a quick tap gives exactly one move.
        return false;
    }

    public final boolean onMoveUpTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = event.getDownTime();
        }

        // Same long-press test as the left button. lastTouchTime is shared, so only one held
        // button is tracked at a time.
        if (event.getEventTime() - lastTouchTime > REPEAT_INTERVAL_MS
                && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
            lastTouchTime = event.getEventTime();
            textActionListener.onMove(MoveDirection.MOV_UP);
        }
        return false;
    }

    public final boolean onMoveRightTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = event.getDownTime();
        }
        if (event.getEventTime() - lastTouchTime > REPEAT_INTERVAL_MS
                && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
            lastTouchTime = event.getEventTime();
            textActionListener.onMove(MoveDirection.MOV_RIGHT);
        }
        return false;
    }

    public final boolean onMoveDownTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = event.getDownTime();
        }
        // Same rule again, moving down. Every held repeat and every tap ends in the same
        // textActionListener.onMove call.
        if (event.getEventTime() - lastTouchTime > REPEAT_INTERVAL_MS
                && event.getEventTime() - event.getDownTime() > LONG_PRESS_MS) {
            lastTouchTime = event.getEventTime();
            textActionListener.onMove(MoveDirection.MOV_DOWN);
        }
        return false;
    }

    public final void setupTextColorControls() {
        binding.layoutTextColor.transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded, so the setProgress calls made while reading
                // arguments do not call back into the listener.
                if (fromUser) {
                    // Maps progress 0–100 to alpha 0–255 with truncation: 50 gives 127.5, so alpha
                    // 127, and 100 gives 255.
                    int alpha = (int) (progress * 255.0f / 100);
                    if (textColorListener != null) {
                        textColorListener.onAlphaChanged(alpha);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Picks from the inline palette go straight to textColorListener through
        // onTextColorPicked.
        binding.layoutTextColor.colorPicker.setOnColorChangedListener(this::onTextColorPicked);
        // Attaches the text colour tab's buttons: textPickButton starts an image colour pick and
        // textPaletteButton opens the colour dialog.
        setupBackgroundColorClicks();
    }

    public final void setupShadowListeners() {
        binding.layoutTextShadow.lineTextShadowLinePicker.setOnColorChangedListener(this::onShadowColorPicked);
        binding.layoutTextShadow.sbShadowLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress 0–100 becomes a radius of 0–MAX_SHADOW_RADIUS, truncated: 37 gives
                    // 3.7, so radius 3. Every ten steps of progress add one.
                    int shadowRadius = (int) (progress * MAX_SHADOW_RADIUS / 100.0f);
                    if (shadowListener != null) {
                        shadowListener.onShadowRadiusChanged(shadowRadius);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Attaches the shadow tab's buttons: shadowPickButton starts an image colour pick and
        // shadowColorButton opens the colour dialog.
        setupColorClicks();
    }

    public final void setupColorClicks() {
        binding.layoutTextShadow.imgTextShadowColorPicker.setOnClickListener(this::onShadowColorTabClick);
        binding.layoutTextShadow.imgTextShadowColorPalette.setOnClickListener(this::onShadowColorClick);
    }

    public final void setupRotationSeekBars() {
        binding.layoutText3d.seekbarXRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress 0–100 maps linearly onto -45..45 degrees: 0 gives -45, 50 gives 0
                    // and 75 gives 22.5.
                    rotationX = progress / 100.0f * ROTATION_RANGE_X - ROTATION_RANGE_X / 2.0f;
                    // rotationListener is not null-checked, so it must be set before the user
                    // drags any 3D slider.
                    rotationListener.onRotateX(rotationX);
                    // Labels are refreshed from the fields, not from the progress, so they show
                    // the truncated value, such as 22 for 22.5.
                    updateRotationLabels();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.layoutText3d.seekbarYRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Y shares ROTATION_RANGE_X, so it also spans -45..45 degrees.
                    rotationY = progress / 100.0f * ROTATION_RANGE_X - ROTATION_RANGE_X / 2.0f;
                    rotationListener.onRotateY(rotationY);
                    updateRotationLabels();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.layoutText3d.seekbarZRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Z spans twice the angle: progress 25 gives 0.25*180-90 = -45 degrees, and
                    // progress 100 gives 90.
                    rotationZ = progress / 100.0f * ROTATION_RANGE_Z - ROTATION_RANGE_Z / 2.0f;
                    rotationListener.onRotateZ(rotationZ);
                    updateRotationLabels();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public final void setupBackgroundColorClicks() {
        binding.layoutTextColor.colorPickerImage.setOnClickListener(this::onTextColorTabClick);
        binding.layoutTextColor.paletteImage.setOnClickListener(this::onTextPickClick);
    }

    public final void setupBackgroundClicks() {
        // backgroundColorButton opens the colour dialog and backgroundPickButton starts an image
        // colour pick. backgroundClearButton goes through onBackgroundColorTabClick to
        // onClearClick, which calls backgroundListener.onColorPickRequested.
        binding.layoutTextBackground.imgTextBGColorPalette.setOnClickListener(this::onBackgroundColorClick);
        binding.layoutTextBackground.imgTextBGColorPicker.setOnClickListener(this::onBackgroundPickClick);
        binding.layoutTextBackground.imgRemoveTexture.setOnClickListener(this::onBackgroundColorTabClick);
    }

    /*
    on view clicks
     */
    public final void onShadowColorClick(View view) {
        openShadowColorPicker();
    }

    public final void onBackgroundColorClick(View view) {
        openBackgroundColorPicker();
    }

    public final void openTextColorPicker() {
        // The text, shadow and background dialog openers build the same chain on ColorPickerDialog and differ
        // only in the integer given to g: 1, 2 and 3 respectively.
        ColorPickerDialog.newBuilder()
                .setAllowPresets(false)
                .setAllowCustom(true)
                .setColor(Color.WHITE)
                .setDialogId(1)
                .show(getActivity());
    }

    public final void openShadowColorPicker() {
        ColorPickerDialog.newBuilder()
                .setAllowPresets(false)
                .setAllowCustom(true)
                .setColor(Color.WHITE)
                .setDialogId(2)
                .show(getActivity());
    }

    public final void pickTextColorFromImage() {
        // The current sticker is saved first because onActivityResult restores it with setSticker
        // once the pick returns OK. If the pick is cancelled, it is not restored.
        pendingSticker = stickerSource.getCurrentSticker();
        Bitmap bitmap = stickerSource.getCanvasBitmap();
        // The bitmap travels through the shared BitmapCache under a fixed key rather than in the
        // Intent. All three pick methods use the same key, so each pick replaces the previous
        // bitmap.
        BitmapCache.getInstance().getCache().put("key_color_picker_image", bitmap);

        Intent colorPickerIntent = new Intent(getContext(), ImageColorPickerActivity.class);
        // The landscape extra is 1 or 0 and comes from BitmapCache.isEnabled, not from the device
        // orientation.
        colorPickerIntent.putExtra("landscape", BitmapCache.getInstance().isEnabled() ? 1 : 0);
        // This request code selects the onActivityResult branch that reports to textColorListener.
        startActivityForResult(colorPickerIntent, REQUEST_PICK_TEXT_COLOR);
    }

    public final void onClearClick() {
        // Only forwards to backgroundListener and changes no local state.
        backgroundListener.onBackgroundCleared();
    }

    public final void pickShadowColorFromImage() {
        pendingSticker = stickerSource.getCurrentSticker();
        Bitmap bitmap = stickerSource.getCanvasBitmap();
        BitmapCache.getInstance().getCache().put("key_color_picker_image", bitmap);

        Intent colorPickerIntent = new Intent(getContext(), ImageColorPickerActivity.class);
        colorPickerIntent.putExtra("landscape", BitmapCache.getInstance().isEnabled() ? 1 : 0);
        // Identical to the text pick except for the request code, which routes the result to
        // shadowListener.
        startActivityForResult(colorPickerIntent, REQUEST_PICK_SHADOW_COLOR);
    }

    public final void pickBackgroundColorFromImage() {
        pendingSticker = stickerSource.getCurrentSticker();
        Bitmap bitmap = stickerSource.getCanvasBitmap();
        BitmapCache.getInstance().getCache().put("key_color_picker_image", bitmap);

        Intent colorPickerIntent = new Intent(getContext(), ImageColorPickerActivity.class);
        colorPickerIntent.putExtra("landscape", BitmapCache.getInstance().isEnabled() ? 1 : 0);
        // This request code routes the result to backgroundListener, which onActivityResult calls
        // without a null check.
        startActivityForResult(colorPickerIntent, REQUEST_PICK_BACKGROUND_COLOR);
    }

    public final void onTextColorTabClick(View view) {
        pickTextColorFromImage();
    }

    public final void onTextPickClick(View view) {
        openTextColorPicker();
    }

    public final void onBackgroundPickClick(View view) {
        pickBackgroundColorFromImage();
    }

    public final void onBackgroundColorTabClick(View view) {
        onClearClick();
    }

    public final void openBackgroundColorPicker() {
        ColorPickerDialog.newBuilder()
                .setAllowPresets(false)
                .setAllowCustom(true)
                .setColor(Color.WHITE)
                .setDialogId(3)
                .show(getActivity());
    }

    public final void onShadowColorTabClick(View view) {
        pickShadowColorFromImage();
    }

    private void selectControlsTab() {
        // The guard skips a redraw when the tab is already selected, so repeated taps on the same
        // label do nothing.
        if (currentTab != Tab.CONTROLS) {
            currentTab = Tab.CONTROLS;
            applyTabState();
        }
    }

    public final void selectFontsTab() {
        if (currentTab != Tab.FONTS) {
            currentTab = Tab.FONTS;
            applyTabState();
        }
    }

    private void selectColorTab() {
        if (currentTab != Tab.COLOR) {
            currentTab = Tab.COLOR;
            applyTabState();
        }
    }

    public final void selectShadowTab() {
        if (currentTab != Tab.SHADOW) {
            currentTab = Tab.SHADOW;
            applyTabState();
        }
    }

    public final void selectBackgroundTab() {
        if (currentTab != Tab.BG) {
            currentTab = Tab.BG;
            applyTabState();
        }
    }

    public final void selectD3dTab() {
        if (currentTab != Tab.D3D) {
            currentTab = Tab.D3D;
            applyTabState();
        }
    }

    /*
    on click
     */
    public final void onMoveUpClick(View view) {
        // textActionListener is called without a null check, so the host must set it before these
        // buttons can be tapped.
        textActionListener.onMove(MoveDirection.MOV_UP);
    }

    public final void onMoveLeftClick(View view) {
        textActionListener.onMove(MoveDirection.MOV_LEFT);
    }

    public final void onMoveRightClick(View view) {
        textActionListener.onMove(MoveDirection.MOV_RIGHT);
    }

    public final void onMoveDownClick(View view) {
        textActionListener.onMove(MoveDirection.MOV_DOWN);
    }

    public final void onAlignStartClick(View view) {
        // ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so start and end mean left
        // and right only for left-to-right text.
        textActionListener.onAlignChanged(Layout.Alignment.ALIGN_NORMAL);
    }

    public final void onAlignCenterClick(View view) {
        textActionListener.onAlignChanged(Layout.Alignment.ALIGN_CENTER);
    }

    public final void onAlignEndClick(View view) {
        textActionListener.onAlignChanged(Layout.Alignment.ALIGN_OPPOSITE);
    }

    public final void onResetClick(View view) {
        textActionListener.onDuplicate();
    }

    public final void onRemoveClick(View view) {
        textActionListener.onEditText();
    }

    public final void onControlsTabClick(View v) {
        selectControlsTab();
    }

    public final void onFontsTabClick(View v) {
        selectFontsTab();
    }

    public final void onColorTabClick(View v) {
        selectColorTab();
    }

    public final void onShadowTabClick(View v) {
        selectShadowTab();
    }

    public final void onBackgroundTabClick(View view) {
        selectBackgroundTab();
    }

    public final void onD3dTabClick(View view) {
        selectD3dTab();
    }

    /*
    on fragment load with arguments
     */
    public final void readTextColorArguments() {
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments.containsKey(KEY_TEXT_ALPHA)) {
                int alpha = arguments.getInt(KEY_TEXT_ALPHA);
                // Converts a stored alpha of 0–255 back to progress 0–100 with truncation, so a
                // round trip can drop a step: alpha 127 gives 49.8, so progress 49, which then
                // maps to alpha 124.
                binding.layoutTextColor.transparencySeekBar.setProgress((int) (alpha / 255.0f * 100));
            }
            if (arguments.containsKey(KEY_TEXT_COLOR)) {
                int textColor = arguments.getInt(KEY_TEXT_COLOR);
                binding.layoutTextColor.colorPicker.setSelectedColor(textColor);
            }
        }
    }

    public final void readBackgroundArguments() {
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments.containsKey(KEY_BACKGROUND_ALPHA)) {
                int alpha = arguments.getInt(KEY_BACKGROUND_ALPHA);
                // Same 0–255 to 0–100 conversion as the text alpha: alpha 255 gives progress 100.
                binding.layoutTextBackground.sbBGTransparent.setProgress((int) (alpha / 255.0f * 100));
            }
            if (arguments.containsKey(KEY_BACKGROUND_COLOR)) {
                int backgroundColor = arguments.getInt(KEY_BACKGROUND_COLOR);
                binding.layoutTextBackground.lineTextBGLinePicker.setSelectedColor(backgroundColor);
            }
        }
    }

    public final void readShadowArguments() {
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments.containsKey(KEY_SHADOW_RADIUS)) {
                int cur = arguments.getInt(KEY_SHADOW_RADIUS);
                // Radius back to progress: radius 5 gives 5/10*100 = 50. The 1.0f factor forces
                // float division, because an int division cur / MAX_SHADOW_RADIUS would give 0 for
                // any radius under 10.
                binding.layoutTextShadow.sbShadowLevel.setProgress((int) (1.0f * cur / MAX_SHADOW_RADIUS * 100));
            }
            if (arguments.containsKey(KEY_SHADOW_COLOR)) {
                int shadowColor = arguments.getInt(KEY_SHADOW_COLOR);
                binding.layoutTextShadow.lineTextShadowLinePicker.setSelectedColor(shadowColor);
            }
        }
    }

    public final void readFontArguments() {
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments.containsKey(KEY_FONT_NAME)) {
                String fontName = arguments.getString(KEY_FONT_NAME);
                // The selection is passed as a font name, not a position.
                fontAdapter.setSelectedFont(fontName);
            }
        }
    }

    private void readRotationArguments() {
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();

            // Values are degrees. Absent keys keep the current field values, which start at 0.
            if (arguments.containsKey(KEY_X)) {
                rotationX = arguments.getFloat(KEY_X);
            }
            if (arguments.containsKey(KEY_Y)) {
                rotationY = arguments.getFloat(KEY_Y);
            }
            if (arguments.containsKey(KEY_Z)) {
                rotationZ = arguments.getFloat(KEY_Z);
            }
        }
        // Labels and sliders are refreshed even without arguments, so the 3D tab always starts
        // consistent with the fields.
        updateRotationLabels();
        updateRotationSeekBars();
    }

    public final void updateRotationLabels() {
        // Locale.US keeps ASCII digits whatever the device locale. The cast truncates toward zero,
        // so -22.5 shows as -22°.
        binding.layoutText3d.tvXRotation.setText(String.format(Locale.US, "%d°", (int) rotationX));
        binding.layoutText3d.tvYRotation.setText(String.format(Locale.US, "%d°", (int) rotationY));
        binding.layoutText3d.tvZRotation.setText(String.format(Locale.US, "%d°", (int) rotationZ));
    }

    public final void updateRotationSeekBars() {
        // Inverse of the slider mapping: rotationX 22.5 gives (22.5+45)*100/90 = 75. Values
        // outside -45..45 give progress outside 0–100, which the SeekBar clamps.
        binding.layoutText3d.seekbarXRotation.setProgress((int) ((rotationX + ROTATION_RANGE_X / 2.0f) * 100 / ROTATION_RANGE_X));
        binding.layoutText3d.seekbarYRotation.setProgress((int) ((rotationY + ROTATION_RANGE_X / 2.0f) * 100 / ROTATION_RANGE_X));
        // Z uses its own span: rotationZ -45 gives (-45+90)*100/180 = 25.
        binding.layoutText3d.seekbarZRotation.setProgress((int) ((rotationZ + ROTATION_RANGE_Z / 2.0f) * 100 / ROTATION_RANGE_Z));
    }

    public void applyTabState() {
        // Every label is first reset to black, so only the selected one ends up orange below.
        binding.tvControls.setTextColor(getResources().getColor(R.color.color_black));
        binding.tvFonts.setTextColor(getResources().getColor(R.color.color_black));
        binding.tvColors.setTextColor(getResources().getColor(R.color.color_black));
        binding.tvShadow.setTextColor(getResources().getColor(R.color.color_black));
        binding.tvBG.setTextColor(getResources().getColor(R.color.color_black));
        binding.tv3DEffect.setTextColor(getResources().getColor(R.color.color_black));

        int color;
        // The selected label's background is color_white_a50 in landscape and color_white
        // otherwise. It is resolved on each call, so after a rotation the new value is used the
        // next time the tab state is applied.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            color = R.color.color_white_a50;
        } else {
            color = R.color.color_white;
        }
        // Each case shows its sub-layout, colours its label orange, clears the other five label
        // backgrounds and highlights its own. A Tab value with no case here gets only the label
        // reset above.
        switch (currentTab) {
            case CONTROLS:
                showLayout(R.id.layout_text_controls);
                binding.tvControls.setTextColor(getResources().getColor(R.color.orange50_700));
                binding.tvFonts.setBackgroundColor(Color.TRANSPARENT);
                binding.tvColors.setBackgroundColor(Color.TRANSPARENT);
                binding.tvShadow.setBackgroundColor(Color.TRANSPARENT);
                binding.tvBG.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(Color.TRANSPARENT);
                binding.tvControls.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                break;
            case FONTS:
                showLayout(R.id.layout_text_fonts);
                binding.tvFonts.setTextColor(getResources().getColor(R.color.orange50_700));
                binding.tvControls.setBackgroundColor(Color.TRANSPARENT);
                binding.tvColors.setBackgroundColor(Color.TRANSPARENT);
                binding.tvShadow.setBackgroundColor(Color.TRANSPARENT);
                binding.tvBG.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(Color.TRANSPARENT);
                binding.tvFonts.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                break;
            case COLOR:
                showLayout(R.id.layout_text_colors);
                binding.tvColors.setTextColor(getResources().getColor(R.color.orange50_700));
                binding.tvControls.setBackgroundColor(Color.TRANSPARENT);
                binding.tvFonts.setBackgroundColor(Color.TRANSPARENT);
                binding.tvShadow.setBackgroundColor(Color.TRANSPARENT);
                binding.tvBG.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(Color.TRANSPARENT);
                binding.tvColors.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                break;
            case SHADOW:
                showLayout(R.id.layout_text_shadow);
                binding.tvShadow.setTextColor(getResources().getColor(R.color.orange50_700));
                binding.tvControls.setBackgroundColor(Color.TRANSPARENT);
                binding.tvFonts.setBackgroundColor(Color.TRANSPARENT);
                binding.tvColors.setBackgroundColor(Color.TRANSPARENT);
                binding.tvBG.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(Color.TRANSPARENT);
                binding.tvShadow.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                break;
            case BG:
                showLayout(R.id.layout_text_background);
                binding.tvBG.setTextColor(getResources().getColor(R.color.orange50_700));
                binding.tvControls.setBackgroundColor(Color.TRANSPARENT);
                binding.tvFonts.setBackgroundColor(Color.TRANSPARENT);
                binding.tvColors.setBackgroundColor(Color.TRANSPARENT);
                binding.tvShadow.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(Color.TRANSPARENT);
                binding.tvBG.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                break;
            case D3D:
                showLayout(R.id.layout_text_3d);
                binding.tv3DEffect.setTextColor(getResources().getColor(R.color.orange50_700));
                binding.tvControls.setBackgroundColor(Color.TRANSPARENT);
                binding.tvFonts.setBackgroundColor(Color.TRANSPARENT);
                binding.tvColors.setBackgroundColor(Color.TRANSPARENT);
                binding.tvShadow.setBackgroundColor(Color.TRANSPARENT);
                binding.tvBG.setBackgroundColor(Color.TRANSPARENT);
                binding.tv3DEffect.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                break;
        }
    }

    private void showLayout(@IdRes int layoutId) {
        // Exactly one of the six sub-layouts is left visible. The others are GONE, so they take no
        // space.
        switch (layoutId) {
            case R.id.layout_text_background:
                binding.layoutTextControl.getRoot().setVisibility(View.GONE);
                binding.layoutTextFonts.getRoot().setVisibility(View.GONE);
                binding.layoutTextColor.getRoot().setVisibility(View.GONE);
                binding.layoutTextShadow.getRoot().setVisibility(View.GONE);
                binding.layoutText3d.getRoot().setVisibility(View.GONE);
                binding.layoutTextBackground.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_text_3d:
                binding.layoutTextControl.getRoot().setVisibility(View.GONE);
                binding.layoutTextFonts.getRoot().setVisibility(View.GONE);
                binding.layoutTextColor.getRoot().setVisibility(View.GONE);
                binding.layoutTextShadow.getRoot().setVisibility(View.GONE);
                binding.layoutTextBackground.getRoot().setVisibility(View.GONE);
                binding.layoutText3d.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_text_controls:
                binding.layoutTextFonts.getRoot().setVisibility(View.GONE);
                binding.layoutTextColor.getRoot().setVisibility(View.GONE);
                binding.layoutTextShadow.getRoot().setVisibility(View.GONE);
                binding.layoutText3d.getRoot().setVisibility(View.GONE);
                binding.layoutTextBackground.getRoot().setVisibility(View.GONE);
                binding.layoutTextControl.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_text_fonts:
                binding.layoutTextControl.getRoot().setVisibility(View.GONE);
                binding.layoutTextColor.getRoot().setVisibility(View.GONE);
                binding.layoutTextShadow.getRoot().setVisibility(View.GONE);
                binding.layoutText3d.getRoot().setVisibility(View.GONE);
                binding.layoutTextBackground.getRoot().setVisibility(View.GONE);
                binding.layoutTextFonts.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_text_colors:
                binding.layoutTextControl.getRoot().setVisibility(View.GONE);
                binding.layoutTextFonts.getRoot().setVisibility(View.GONE);
                binding.layoutText3d.getRoot().setVisibility(View.GONE);
                binding.layoutTextShadow.getRoot().setVisibility(View.GONE);
                binding.layoutTextBackground.getRoot().setVisibility(View.GONE);
                binding.layoutTextColor.getRoot().setVisibility(View.VISIBLE);
                break;
            case R.id.layout_text_shadow:
                binding.layoutTextControl.getRoot().setVisibility(View.GONE);
                binding.layoutTextFonts.getRoot().setVisibility(View.GONE);
                binding.layoutTextColor.getRoot().setVisibility(View.GONE);
                binding.layoutText3d.getRoot().setVisibility(View.GONE);
                binding.layoutTextBackground.getRoot().setVisibility(View.GONE);
                binding.layoutTextShadow.getRoot().setVisibility(View.VISIBLE);
                break;
        }
        // Recorded even for an id with no case above, in which case the visibilities are left
        // unchanged.
        currentLayoutId = layoutId;
    }

    /*
    set inter connect and result handling
     */
    public TextEditFragment setToolListener(ToolListener stickerSource) {
        // Setters only store the reference and return this, so the host can chain them after
        // newInstance.
        this.stickerSource = stickerSource;
        return this;
    }

    public TextEditFragment setBackgroundListener(BackgroundListener backgroundListener) {
        this.backgroundListener = backgroundListener;
        return this;
    }

    @Override
    public void onLoadComplete() {
        // Each reader checks its own keys, so any subset of arguments can be supplied. Rotation is
        // read last and also refreshes the 3D labels and sliders.
        readTextColorArguments();
        readFontArguments();
        readBackgroundArguments();
        readShadowArguments();
        readRotationArguments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored, so pendingSticker is not restored and no
        // colour is reported.
        switch (requestCode) {
            case REQUEST_PICK_TEXT_COLOR:
                if (resultCode == Activity.RESULT_OK) {
                    // The colour comes from the key_color_from_image extra and falls back to black
                    // when the extra is absent.
                    int textColor = data.getIntExtra("key_color_from_image", Color.BLACK);
                    // The saved sticker is restored before the listener runs, so the colour goes
                    // to the sticker that was current when the pick started.
                    stickerSource.onStickerSelected(pendingSticker);
                    if (textColorListener != null) {
                        textColorListener.onColorChanged(textColor);
                    }
                }
                break;
            case REQUEST_PICK_SHADOW_COLOR:
                if (resultCode == Activity.RESULT_OK) {
                    int shadowColor = data.getIntExtra("key_color_from_image", Color.BLACK);
                    stickerSource.onStickerSelected(pendingSticker);
                    if (shadowListener != null) {
                        shadowListener.onShadowColorChanged(shadowColor);
                    }
                }
                break;
            case REQUEST_PICK_BACKGROUND_COLOR:
                if (resultCode == Activity.RESULT_OK) {
                    int bgColor = data.getIntExtra("key_color_from_image", Color.BLACK);
                    stickerSource.onStickerSelected(pendingSticker);
                    // backgroundListener is not null-checked here, so it must be set before a
                    // background pick is started.
                    backgroundListener.onColorChanged(bgColor);
                }
                break;
        }
    }

    public TextEditFragment setShadowListener(ShadowListener shadowListener) {
        this.shadowListener = shadowListener;
        return this;
    }

    public TextEditFragment setFontListener(FontListener fontListener) {
        this.fontListener = fontListener;
        return this;
    }

    public TextEditFragment setActionListener(ActionListener textActionListener) {
        this.textActionListener = textActionListener;
        return this;
    }

    public TextEditFragment setTextColorListener(TextColorListener textColorListener) {
        this.textColorListener = textColorListener;
        return this;
    }

    public TextEditFragment setRotateListener(RotateListener rotationListener) {
        this.rotationListener = rotationListener;
        return this;
    }

    public final void onTextColorPicked(int color) {
        if (textColorListener != null) {
            textColorListener.onColorChanged(color);
        }
    }

    public final void onFontSelected(Typeface typeface, int position) {
        // The name comes from the adapter's name list at the same position, so that list must line
        // up with the positions the grid reports. fontListener must be set before a font is
        // tapped.
        fontListener.onFontChanged(typeface, position, fontAdapter.getFontNames().get(position));
    }

    public void setTypeface(Typeface typeface) {
        if (fontAdapter == null) {
            return;
        }
        fontAdapter.setTypeface(typeface);
    }

    public void refreshPremiumState() {
        backgroundAdapter.disableLock();
    }

    public void notifyBackgroundSelected() {
        backgroundAdapter.notifySelected();
    }

    public final void onShadowColorPicked(int color) {
        if (shadowListener != null) {
            shadowListener.onShadowColorChanged(color);
        }
    }

    public final void loadFontsAndBackgrounds() {
        // Starting the load and wiring the three background buttons happen together. The alpha
        // slider and palette on the same tab are wired only when the load finishes.
        new BackgroundLoadTask(getActivity()).execute();
        setupBackgroundClicks();
    }

    /**
     * One value per tab label. applyTabState maps each value to its sub-layout id.
     */
    public enum Tab {
        CONTROLS, FONTS, COLOR, SHADOW, BG, D3D
    }

    /**
     * Supplies the sticker being edited and the bitmap used for image colour picks, and takes the
     * sticker back afterwards. reset is called when a locked texture is tapped.
     */
    public interface ToolListener {
        Sticker getCurrentSticker();

        void onStickerSelected(Sticker sticker);

        void onProRequested();

        Bitmap getCanvasBitmap();
    }

    /**
     * Receives the shadow colour from the inline palette or an image pick, and the radius as
     * 0–MAX_SHADOW_RADIUS from the slider.
     */
    public interface ShadowListener {
        void onShadowColorChanged(int color);

        void onShadowRadiusChanged(int radius);
    }

    /**
     * onColorPickRequested is called from the clear button and onBackgroundSelected from the
     * texture list. Alpha arrives as 0–255.
     */
    public interface BackgroundListener {
        void onColorChanged(int color);

        void onAlphaChanged(int alpha);

        void onBackgroundCleared();

        void onTextureSelected(Background background);
    }

    /**
     * fontName is the name listed by AssetLoader, without the fonts/ prefix used to load the
     * asset.
     */
    public interface FontListener {
        void onFontChanged(Typeface typeface, int position, String fontName);
    }

    /**
     * Moves come from taps and held presses alike. The alignment values come from the three align
     * buttons.
     */
    public interface ActionListener {
        void onMove(MoveDirection direction);

        void onAlignChanged(Layout.Alignment alignment);

        void onDuplicate();

        void onEditText();
    }

    /**
     * Alpha arrives as 0–255, converted from the slider's 0–100.
     */
    public interface TextColorListener {
        void onAlphaChanged(int alpha);

        void onColorChanged(int color);
    }

    /**
     * The setters receive degrees: -45..45 for X and Y and -90..90 for Z when driven by the
     * sliders.
     */
    public interface RotateListener {
        void onRotateX(float degree);

        float getRotateX();

        void onRotateY(float degree);

        float getRotateY();

        void onRotateZ(float degree);

        float getRotateZ();
    }

    /**
     * Direction of a single move. This class only passes the value on.
     */
    public enum MoveDirection {
        MOV_UP, MOV_LEFT, MOV_DOWN, MOV_RIGHT
    }

    /**
     * Loads every font asset as a Typeface off the main thread, then hands the name and typeface
     * lists to fontAdapter on the main thread. The String result is always null.
     */
    public class FontLoadTask extends AsyncTask<String, Integer, String> {
        public ArrayList<Typeface> fonts = new ArrayList<Typeface>();
        public ArrayList<String> fontNames = new ArrayList<>();
        /**
         * Held weakly so a pending task does not keep a finished activity reachable. A cleared
         * reference or a finishing activity ends the task without touching the adapter.
         */
        public WeakReference<Activity> activityRef;

        public FontLoadTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(String... params) {
            Activity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            // A null listing leaves both lists empty. onPostExecute then sets empty lists on the
            // adapter if the activity is still alive.
            String[] fontNames = AssetLoader.getInstance(activity).listFonts();
            if (fontNames == null) {
                return null;
            }
            for (String fontName : fontNames) {
                // Checked for each font, so a long listing stops early once the activity begins
                // finishing. onPostExecute then bails out as well.
                if (activity.isFinishing()) {
                    return null;
                }
                try {
                    Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName);
                    fonts.add(font);
                    // Added with its typeface only, so names and typefaces stay in step.
                    this.fontNames.add(fontName);
                } catch (OutOfMemoryError e) {
                    return null;
                } catch (Exception e) {
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Activity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Runs on the main thread, so the adapter is updated only there. Names are set before
            // fonts.
            fontAdapter.setFontNames(fontNames);
            fontAdapter.setFonts(fonts);
        }
    }

    /**
     * Reads the pro status and texture list off the main thread. It then builds the horizontal
     * texture list and wires the background tab's remaining controls.
     */
    public class BackgroundLoadTask extends AsyncTask<String, Integer, List<Background>> {

        public WeakReference<Activity> activityRef;
        /**
         * Captured in the background and read in onPostExecute. BackgroundAdapter receives its
         * negation as the second constructor argument.
         */
        public boolean isProUser;

        public BackgroundLoadTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public List<Background> doInBackground(String... params) {
            Activity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing()) return null;
            isProUser = ProPurchaseActivity.Companion.hasAnyPurchase();
            // Starts as an empty list, so an IOException below still returns a non-null list to
            // onPostExecute.
            List<Background> backgrounds = new ArrayList<>();
            try {
                if (activity.isFinishing()) {
                    return null;
                }
                backgrounds = AssetLoader.getInstance(activity).listTextures();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return backgrounds;
        }

        @Override
        public void onPostExecute(List<Background> backgrounds) {
            super.onPostExecute(backgrounds);
            Activity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing()) return;
            // A new adapter replaces any earlier one each time this task completes.
            backgroundAdapter = new BackgroundAdapter(false, !isProUser);
            backgroundAdapter.setBackgrounds(backgrounds);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.layoutTextBackground.recyclerTexture.setLayoutManager(layoutManager);
            binding.layoutTextBackground.recyclerTexture.setAdapter(backgroundAdapter);

            backgroundAdapter.setListener(new BackgroundAdapter.BackgroundListener() {
                @Override
                public void onLockedItemClick() {
                    // Tapping a locked texture calls stickerSource.reset and does nothing else
                    // here.
                    stickerSource.onProRequested();
                }

                @Override
                public void onBackgroundSelected(Background background) {
                    TextEditFragment.this.backgroundListener.onTextureSelected(background);
                }
            });
            // The alpha slider and colour palette are wired only here, so they do not notify
            // backgroundListener before the load finishes.
            binding.layoutTextBackground.sbBGTransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Same 0–100 to 0–255 mapping as the text alpha: progress 40 gives 102.
                        backgroundListener.onAlphaChanged((int) (progress * 255.0f / 100));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            binding.layoutTextBackground.lineTextBGLinePicker.setOnColorChangedListener(color -> notifyBackgroundColor(color));
        }

        /**
         * Reads the outer fragment's backgroundListener at call time, so a listener set after the
         * load still receives the colour.
         */
        public final void notifyBackgroundColor(int color) {
            TextEditFragment.this.backgroundListener.onColorChanged(color);
        }
    }
}
