package com.solvenor.postermaker.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.Fresh;
import com.solvenor.postermaker.Wait;
import com.solvenor.postermaker.activity.ArtImagePickerActivity;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.activity.TextInputActivity;
import com.solvenor.postermaker.activity.TexturePickerActivity;
import com.solvenor.postermaker.utils.BitmapCache;
import com.xiaopo.flying.sticker.ArtSticker;
import com.xiaopo.flying.sticker.ImageSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.d_2;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.widget.PosterContainterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import fragment.BackgroundToolFragment;
import uz.shift.colorpicker.LineColorPicker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    private PosterDesignActivity editor;
    private StickerView canvas;

    @Before
    public void setUp() {
        Fresh.reset();
        editor = Robolectric.buildActivity(PosterDesignActivity.class,
                new Intent().putExtra("poster_ratio", new PosterRatio(1, 1))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        canvas = ((PosterContainterView) editor.findViewById(R.id.posterView)).getStickerView();
    }

    private Fragment panel() {
        shadowOf(Looper.getMainLooper()).idle();
        return editor.getSupportFragmentManager().findFragmentById(R.id.frame_tools_expand);
    }

    private Intent startedForResult() {
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    private String typeText(Intent input, String text) {
        TextInputActivity screen = Robolectric.buildActivity(TextInputActivity.class, input).setup().get();
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.item_apply));
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent().getStringExtra("key_text");
    }

    private TextSticker addText(String text) {
        editor.findViewById(R.id.itemText).performClick();
        Intent input = startedForResult();
        shadowOf(editor).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("key_text", typeText(input, text)));
        shadowOf(Looper.getMainLooper()).idle();
        return (TextSticker) canvas.getCurrentSticker();
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static RecyclerView findRecycler(View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typedTextBecomesStickerAndEditingChangesIt() {
        TextSticker sticker = addText("Summer sale");
        assertEquals("Summer sale", sticker.q0());
        panel().getView().findViewById(R.id.btnEdit).performClick();
        Intent edit = startedForResult();
        assertEquals("Summer sale", edit.getStringExtra("key_text"));
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("key_text", typeText(edit, "Winter sale")));
        assertEquals("Winter sale", sticker.q0());
    }

    @Test
    public void textFontColourAndShadowFromThePanelChangeTheSticker() {
        TextSticker sticker = addText("Styled");
        View view = panel().getView();
        app.adapter.FontAdapter fonts = ((app.art.TextEditFragment) panel()).fontAdapter;
        Wait.until(() -> fonts.getItemCount() > 1);
        RecyclerView fontList = findRecycler(view, fonts);
        fontList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        fontList.layout(0, 0, 480, 800);
        fontList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(fonts.getFontNames().get(1), sticker.w0());
        assertEquals(1, sticker.v0());
        LineColorPicker colors = view.findViewById(R.id.textColorlinePicker);
        colors.layout(0, 0, 140, 10);
        tap(colors, 2.5f * 140 / colors.getColors().length);
        assertEquals(colors.getColors()[2], sticker.s0());
        LineColorPicker shadow = view.findViewById(R.id.lineTextShadowLinePicker);
        shadow.layout(0, 0, 140, 10);
        tap(shadow, 5);
        android.widget.SeekBar radius = view.findViewById(R.id.sbShadowLevel);
        shadowOf(radius).getOnSeekBarChangeListener().onProgressChanged(radius, 10, true);
        assertEquals(shadow.getColors()[0], sticker.o0());
        assertTrue(sticker.p0() > 0);
    }

    @Test
    public void artFromTheGalleryBecomesAnArtSticker() throws IOException {
        editor.findViewById(R.id.itemArt).performClick();
        Intent gallery = startedForResult();
        assertEquals("com.solvenor.postermaker.activity.ArtGalleryActivity", gallery.getComponent().getClassName());
        File art = new File(editor.getFilesDir(), "art/heart.png");
        art.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(art)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("KEY_ART_PATH", art.getPath()));
        assertTrue(canvas.getCurrentSticker() instanceof ArtSticker);
        assertEquals(1, canvas.getStickerCount());
    }

    @Test
    public void artPanelSetsAlphaColourAndClearsIt() throws IOException {
        artFromTheGalleryBecomesAnArtSticker();
        ArtSticker sticker = (ArtSticker) canvas.getCurrentSticker();
        View view = panel().getView();
        android.widget.SeekBar alpha = view.findViewById(R.id.seekbarTransparent);
        shadowOf(alpha).getOnSeekBarChangeListener().onProgressChanged(alpha, 50, true);
        assertEquals(127, sticker.s().getAlpha());
        LineColorPicker colors = view.findViewById(R.id.lineColorPicker);
        colors.layout(0, 0, 140, 10);
        tap(colors, 2.5f * 140 / colors.getColors().length);
        assertTrue(sticker.isColorEnabled());
        assertEquals(colors.getColors()[2], sticker.getColor());
        view.findViewById(R.id.imgReset).performClick();
        assertFalse(sticker.isColorEnabled());
    }

    @Test
    public void croppedPhotoBecomesAnImageSticker() {
        editor.findViewById(R.id.itemImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.imgGallery).performClick();
        Intent picker = startedForResult();
        assertEquals(ArtImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, picker.getIntExtra("pick_method", -1));
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ArtImagePickerActivity crop = Robolectric.buildActivity(ArtImagePickerActivity.class, picker).setup().get();
        ((com.canhub.cropper.CropImageView) crop.findViewById(R.id.cropView)).setImageBitmap(photo);
        crop.onOptionsItemSelected(new RoboMenuItem(R.id.item_apply));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, null);
        assertTrue(canvas.getCurrentSticker() instanceof ImageSticker);
        assertTrue(BitmapCache.getInstance().getCache().isEmpty());
    }

    @Test
    public void backgroundColourGradientAndTextureChangeTheCanvas() {
        editor.findViewById(R.id.itemBackground).performClick();
        BackgroundToolFragment background = (BackgroundToolFragment) panel();
        background.onColorSelected(10, Color.RED);
        assertEquals(Color.RED, canvas.x().getPixel(5, 5));

        background.getView().findViewById(R.id.tvGradient).performClick();
        Intent gradient = shadowOf(editor).getNextStartedActivity();
        assertEquals("com.solvenor.postermaker.activity.GradientPickerActivity", gradient.getComponent().getClassName());
        editor.applyGradientWithDirection(0, Color.BLACK, Color.WHITE, d_2.b_2.DOWN);
        Bitmap pixels = canvas.x();
        assertNotEquals(pixels.getPixel(5, 1), pixels.getPixel(5, pixels.getHeight() - 2));

        editor.applyTexture("texture_01.png");
        assertEquals(d_2.a_2.TEXTURE, canvas.getBgStyle());
        assertNotNull(canvas.getBgMaterial());
    }

    @Test
    public void effectOverlayApplies() {
        editor.findViewById(R.id.itemEffect).performClick();
        View view = panel().getView();
        RecyclerView effects = view.findViewById(R.id.recyclerView);
        effects.measure(0, 0);
        effects.layout(0, 0, 600, 100);
        effects.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(canvas.S());
        assertNotNull(canvas.getBackgroundEffect());
        view.findViewById(R.id.imageCancel).performClick();
        assertTrue(!canvas.S());
    }

    @Test
    public void lockedTextureAsksForPro() {
        TexturePickerActivity picker = Robolectric.buildActivity(TexturePickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        picker.onLockedItemClick();
        assertEquals("com.solvenor.postermaker.activity.iap.ProPurchaseActivity",
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
