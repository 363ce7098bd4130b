/*
 * Lets the user build a two-color gradient, either linear in one of four directions or radial with
 * a radius fraction, and hands the choice back to the calling screen. onCreate reads the starting
 * state from intent extras, then initViews wires the radio group, seek bar, color dialogs and
 * direction buttons. Each handler changes one of the shared fields (startColor, endColor,
 * gradientStyle, gradientDirection, radiusPercent) and then calls refreshPreview, which redraws
 * the preview from those fields alone. Apply packs the fields into a result intent and finishes.
 */
package com.solvenor.postermaker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import app.binding.GradientPickerBinding;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.solvenor.postermaker.base.BaseActivity;
import com.solvenor.postermaker.utils.BitmapUtils;
import com.xiaopo.flying.sticker.PosterBackground;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class GradientPickerActivity extends BaseActivity
    implements
        ColorPickerDialogListener {

  /**
   * The same keys are read in readIntentExtras and written in returnResult, so one key set serves
   * both the request and the result.
   */
  public static final String KEY_START_COLOR = "key_start_color";
  public static final String KEY_END_COLOR = "key_end_color";
  public static final String KEY_GRADIENT_STYLE = "key_gradient_style";
  public static final String KEY_GRADIENT_DIRECTION = "key_gradient_direction";
  public static final String KEY_GRADIENT_RADIUS_PERCENT = "key_gradient_radius_percent";

  /**
   * gradientStyle is compared against these codes; initViews treats any value other than
   * STYLE_LINEAR as radial.
   */
  public static final int STYLE_LINEAR = 0;
  public static final int STYLE_RADIAL = 1;



  public GradientPickerBinding binding;
  public int startColor;
  public int endColor;
  public int gradientStyle;
  public PosterBackground.GradientDirection gradientDirection;
  /**
   * Fraction of the larger side of the preview bitmap used as the radial radius; it defaults to
   * 0.8 and the seek bar sets it to progress / max.
   */
  public float radiusPercent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = GradientPickerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.gradient_select);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
    // Extras must be read first because initViews uses gradientStyle, gradientDirection and
    // radiusPercent to set the initial controls.
    readIntentExtras();
    initViews();
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    // Without extras the gradient starts as black to white.
    startColor = intent.getIntExtra(KEY_START_COLOR, Color.BLACK);
    endColor = intent.getIntExtra(KEY_END_COLOR, Color.WHITE);
    gradientStyle = intent.getIntExtra(KEY_GRADIENT_STYLE, STYLE_LINEAR);
    // The caller must pass a direction name that matches a PosterBackground.GradientDirection
    // constant. valueOf throws on a missing or unknown name, even when the style is radial.
    gradientDirection =
        PosterBackground.GradientDirection.valueOf(intent.getStringExtra(KEY_GRADIENT_DIRECTION));
    radiusPercent = intent.getFloatExtra(KEY_GRADIENT_RADIUS_PERCENT, 0.8f);
  }

  private void initViews() {
    if (gradientStyle == STYLE_LINEAR) {
      // Passing the current direction as both old and new highlights its icon and shows the linear
      // controls.
      updateDirectionIcons(gradientDirection, gradientDirection);
    } else {
      showRadialControls();
    }
    // The listener is never removed, so the preview is redrawn on every layout pass, and the first
    // draw waits until the view has been laid out.
    binding.imgPreview
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            () -> {
              refreshPreview();
            });
    // Registered after the initial radio buttons are checked, so that setup does not call
    // onGradientStyleChanged.
    binding.radioGroup.setOnCheckedChangeListener(this::onGradientStyleChanged);
    binding.layoutPreview
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            () -> {
              updateBackgroundPattern();
            });

    // Registered after showRadialControls has set the initial progress, so that setup does not
    // overwrite radiusPercent.
    binding.seekBarRadial.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Progress 0 is raised to 1 / max so the radius never reaches zero, since
            // RadialGradient rejects a radius of zero or less. With max 100, progress 0 gives 0.01
            // and progress 50 gives 0.5.
            if (i != 0) {
              radiusPercent = (i * 1.0f) / (seekBar.getMax());
            } else {
              radiusPercent = (1.0f) / (seekBar.getMax());
            }
            // Until the preview has a size, redrawing is skipped; the layout listener then makes
            // the first draw.
            if (binding.imgPreview.getWidth() != 0 && binding.imgPreview.getHeight() != 0) {
              refreshPreview();
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    setupClickListeners();
  }

  /**
   * Switching back to linear keeps the last chosen direction, and both branches redraw at once.
   */
  public final void onGradientStyleChanged(RadioGroup radioGroup, int i) {
    switch (i) {
      case R.id.rbLinear:
        gradientStyle = STYLE_LINEAR;
        updateDirectionIcons(gradientDirection, gradientDirection);
        refreshPreview();
        break;
      case R.id.rbRadial:
        gradientStyle = STYLE_RADIAL;
        showRadialControls();
        refreshPreview();
        break;
    }
  }

  // Dialog id 0 picks the end color, dialog id 1 the start color
  @Override
  public void onColorSelected(int dialogId, int color) {
    switch (dialogId) {
      case 0:
        endColor = color;
        refreshPreview();
        break;
      case 1:
        startColor = color;
        refreshPreview();
        break;
    }
  }

  @Override
  public void onDialogDismissed(int dialogId) {}

  /**
   * The grid size is 10 dp in pixels (30 px at density 3). The pattern is sized to layoutPreview
   * and rebuilt on each of its layouts, so it follows size changes.
   */
  public final void updateBackgroundPattern() {
    final int gridSize = (int) (10 * getResources().getDisplayMetrics().density);
    Bitmap bitmap = BitmapUtils.createPatternBitmap(binding.layoutPreview.getWidth(), binding.layoutPreview.getHeight(), gridSize);
    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
    binding.layoutPreview.setBackground(bitmapDrawable);
  }

  // EVENT
  public final void onStartColorClicked(View view) {
    openStartColorPicker();
  }

  public final void onEndColorClicked(View view) {
    openEndColorPicker();
  }

  public final void onSwapClicked(View view) {
    swapColors();
  }

  public final void onDirectionDownClicked(View view) {
    setDirectionDown();
  }

  public final void onDirectionRightClicked(View view) {
    setDirectionRight();
  }

  public final void onDirectionRightDownClicked(View view) {
    setDirectionRightDown();
  }
  public final void onDirectionLeftDownClicked(View view) {
    setDirectionLeftDown();
  }

  public final void onApplyClicked(View view) {
    returnResult();
  }

  /**
   * The previous direction is kept so that updateDirectionIcons can reset its icon before
   * highlighting the new one.
   */
  public final void setDirectionRight() {
    PosterBackground.GradientDirection oldDirection = gradientDirection;
    gradientDirection = PosterBackground.GradientDirection.RIGHT;
    refreshPreview();
    updateDirectionIcons(oldDirection, gradientDirection);
  }

  public final void setDirectionRightDown() {
    PosterBackground.GradientDirection oldDirection = gradientDirection;
    gradientDirection = PosterBackground.GradientDirection.RIGHT_DOWN;
    refreshPreview();
    updateDirectionIcons(oldDirection, gradientDirection);
  }
  public final void setDirectionLeftDown() {
    PosterBackground.GradientDirection oldDirection = gradientDirection;
    gradientDirection = PosterBackground.GradientDirection.LEFT_DOWN;
    refreshPreview();
    updateDirectionIcons(oldDirection, gradientDirection);
  }

  public final void setDirectionDown() {
    PosterBackground.GradientDirection oldDirection = gradientDirection;
    gradientDirection = PosterBackground.GradientDirection.DOWN;
    refreshPreview();
    updateDirectionIcons(oldDirection, gradientDirection);
  }

  /**
   * The dialog id must match the switch in onColorSelected. The dialog opens on white, not on the
   * current start color.
   */
  public final void openStartColorPicker() {
    ColorPickerDialog.newBuilder().setDialogId(1).setAllowPresets(false).setColor(Color.WHITE).show(this);
  }

  public final void openEndColorPicker() {
    ColorPickerDialog.newBuilder().setDialogId(0).setAllowPresets(false).setColor(Color.WHITE).show(this);
  }

  public final void swapColors() {
    int swapColor = startColor;
    startColor = endColor;
    endColor = swapColor;
    refreshPreview();
  }

  public final void setupClickListeners() {
    binding.imgStartColor.setOnClickListener(this::onStartColorClicked);
    binding.imgEndColor.setOnClickListener(this::onEndColorClicked);
    binding.imgSwap.setOnClickListener(this::onSwapClicked);
    binding.imgDirDown.setOnClickListener(this::onDirectionDownClicked);
    binding.imgDirRight.setOnClickListener(this::onDirectionRightClicked);
    binding.imgDirDownRight.setOnClickListener(this::onDirectionRightDownClicked);
    binding.imgDirDownLeft.setOnClickListener(this::onDirectionLeftDownClicked);
    binding.btnApply.setOnClickListener(this::onApplyClicked);
  }

  /**
   * Besides the icons, this shows the linear panel, hides the radius panel and checks the linear
   * radio button. The old icon is set to the plain drawable and the new one to the selected
   * drawable, so when both are the same the icon ends up selected.
   */
  public final void updateDirectionIcons(
      PosterBackground.GradientDirection oldDirection, PosterBackground.GradientDirection newDirection) {
    binding.layoutLinearDirection.setVisibility(View.VISIBLE);
    binding.layoutRadialRadius.setVisibility(View.GONE);
    binding.rbRadial.setChecked(false);
    binding.rbLinear.setChecked(true);

    switch (oldDirection) {
      case RIGHT:
        binding.imgDirRight.setImageResource(R.drawable.drawable_direction);
        break;
      case DOWN:
        binding.imgDirDown.setImageResource(R.drawable.drawable_direction);
        break;
      case RIGHT_DOWN:
        binding.imgDirDownRight.setImageResource(R.drawable.drawable_direction);
        break;
      case LEFT_DOWN:
        binding.imgDirDownLeft.setImageResource(R.drawable.drawable_direction);
        break;
    }
    switch (newDirection) {
      case RIGHT:
        binding.imgDirRight.setImageResource(R.drawable.draw_direction_selected);
        break;
      case DOWN:
        binding.imgDirDown.setImageResource(R.drawable.draw_direction_selected);
        break;
      case RIGHT_DOWN:
        binding.imgDirDownRight.setImageResource(R.drawable.draw_direction_selected);
        break;
      case LEFT_DOWN:
        binding.imgDirDownLeft.setImageResource(R.drawable.draw_direction_selected);
        break;
    }
  }

  /**
   * Updates both color swatches, then paints the whole 20x20 bitmap with the current shader and
   * sets it on the preview, so the preview never depends on the view size.
   */
  public final void refreshPreview() {
    binding.imgStartColor.setBackgroundColor(startColor);
    binding.imgEndColor.setBackgroundColor(endColor);
    Paint paint = new Paint();
    Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    int x0, x1, y1;
    Path path = new Path();
    switch (gradientStyle) {
      case STYLE_LINEAR:
        // Line endpoints on the 20x20 canvas: DOWN runs from (0,0) to (0,20), RIGHT from (0,0) to
        // (20,0), RIGHT_DOWN from (0,0) to (20,20), and all other directions from (20,0) to
        // (0,20). The start y is always 0.
        x0 = 0;
        x1 = 0;
        y1 = 0;
        if (gradientDirection == PosterBackground.GradientDirection.DOWN) {
          x1 = 0;
          y1 = canvas.getHeight();
        } else if (gradientDirection == PosterBackground.GradientDirection.RIGHT) {
          x1 = canvas.getWidth();
          y1 = 0;
        } else if(gradientDirection == PosterBackground.GradientDirection.RIGHT_DOWN) {
          x0 = 0;
          x1 = canvas.getWidth();
          y1 = canvas.getHeight();
        } else {
          x0 = canvas.getWidth();
          x1 = 0;
          y1 = canvas.getHeight();
        }

        Shader linearGradient =
            new LinearGradient(x0, 0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        path.reset();
        path.addRect(0, 0, canvas.getWidth(), canvas.getHeight(), Path.Direction.CCW);
        canvas.drawPath(path, paint);
        binding.imgPreview.setImageBitmap(bitmap);
        break;
      case STYLE_RADIAL:
        // Centred at (10,10); with radiusPercent 0.8 the radius is 20 * 0.8 = 16 px, and CLAMP
        // fills the area beyond it with endColor.
        float radius = Math.max(canvas.getWidth(), canvas.getHeight()) * radiusPercent;
        Shader radialGradient =
            new RadialGradient(
                canvas.getWidth() / 2.0f,
                canvas.getHeight() / 2.0f,
                radius,
                startColor,
                endColor,
                Shader.TileMode.CLAMP);
        paint.setShader(radialGradient);
        path.reset();
        path.addRect(0, 0, canvas.getWidth(), canvas.getHeight(), Path.Direction.CCW);
        canvas.drawPath(path, paint);
        binding.imgPreview.setImageBitmap(bitmap);
        break;
    }
  }

  public final void showRadialControls() {
    binding.layoutLinearDirection.setVisibility(View.GONE);
    binding.layoutRadialRadius.setVisibility(View.VISIBLE);
    binding.rbRadial.setChecked(true);
    binding.rbLinear.setChecked(false);
    // Maps the fraction back to progress, truncating: 0.8 with max 100 gives 80.
    binding.seekBarRadial.setProgress((int) (radiusPercent * binding.seekBarRadial.getMax()));
  }

  /**
   * Only the extra for the chosen style is written: direction for linear, radius for radial. The
   * caller must check the style before reading the others.
   */
  public final void returnResult() {
    Intent data = new Intent();
    data.putExtra(KEY_START_COLOR, startColor);
    data.putExtra(KEY_END_COLOR, endColor);
    switch (gradientStyle) {
      case STYLE_LINEAR:
        data.putExtra(KEY_GRADIENT_DIRECTION, gradientDirection.name());
        break;
      case STYLE_RADIAL:
        data.putExtra(KEY_GRADIENT_RADIUS_PERCENT, radiusPercent);
        break;
    }
    data.putExtra(KEY_GRADIENT_STYLE, gradientStyle);
    setResult(RESULT_OK, data);
    this.finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Returns true for every item, so items other than home are consumed without any action.
    if (id == android.R.id.home) {
      super.onBackPressed();
    }
    return true;
  }
}
