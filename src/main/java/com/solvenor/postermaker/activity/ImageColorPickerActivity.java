/*
 * Lets the user touch an image to sample one pixel color, shows it in a swatch and returns it on
 * apply. The image is taken from the shared BitmapCache under "key_color_picker_image", so the
 * caller must store it there before starting this screen. Touch coordinates on the view are used
 * directly as bitmap pixel coordinates.
 */
package com.solvenor.postermaker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import app.binding.ImageColorPickerBinding;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.base.BaseActivity;
import com.solvenor.postermaker.utils.BitmapCache;

public class ImageColorPickerActivity extends BaseActivity {
  public static final String EXTRA_COLOR_FROM_IMAGE = "key_color_from_image";
  public ImageColorPickerBinding binding;
  public Bitmap sourceBitmap;
  public int pickedColor;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ImageColorPickerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.select_color);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
    setupImage();
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupImage() {
    Bitmap bitmap = BitmapCache.getInstance().getCache().get("key_color_picker_image");
    binding.imageView.setImageBitmap(bitmap);
    // The bitmap is read back from the view's drawable, which requires the drawable to be a
    // BitmapDrawable.
    sourceBitmap = ((BitmapDrawable) binding.imageView.getDrawable()).getBitmap();
    binding.imageView.setOnTouchListener(this::pickColorAt);
    // If nothing is touched before apply, the result is white.
    pickedColor = Color.WHITE;
    binding.layoutColorPicker.setBackgroundColor(Color.WHITE);
  }

  /**
   * A pick matches the touched spot only when the image is drawn at its own pixel size from the
   * view's top-left corner.
   */
  public final boolean pickColorAt(View view, MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    // Touches dragged outside the bitmap have no pixel to pick
    if (x < 0 || y < 0 || x >= sourceBitmap.getWidth() || y >= sourceBitmap.getHeight()) {
      return false;
    }
    int color = sourceBitmap.getPixel(x, y);
    binding.layoutColorPicker.setBackgroundColor(color);
    pickedColor = color;
    return false;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    getMenuInflater().inflate(R.menu.menu_image_color_picker, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
      super.onBackPressed();
    }
    // The result carries pickedColor under EXTRA_COLOR_FROM_IMAGE with RESULT_OK.
    if (id == R.id.item_apply) {
      Intent intent = new Intent();
      intent.putExtra(EXTRA_COLOR_FROM_IMAGE, pickedColor);
      this.setResult(RESULT_OK, intent);
      this.finish();
      super.onBackPressed();
    }
    return true;
  }
}
