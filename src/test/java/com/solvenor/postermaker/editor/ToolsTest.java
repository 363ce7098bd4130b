/*
 * Robolectric tests for the editor's tool panels and the picker screens they open. setUp opens a
 * blank square poster; tool panels are fragments in frame_tools_expand, found by panel(), and a
 * picker screen the editor starts for a result is built from the editor's own intent, driven, and
 * its result fed back through answer. laidOut gives lists a real size so their rows exist, and
 * Wait.until covers content loaded in the background, such as fonts, art pages and textures.
 */
package com.solvenor.postermaker.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.solvenor.postermaker.Wait;
import com.solvenor.postermaker.activity.ArtGalleryActivity;
import com.solvenor.postermaker.activity.ArtImagePickerActivity;
import com.solvenor.postermaker.activity.GradientPickerActivity;
import com.solvenor.postermaker.activity.ImageColorPickerActivity;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.activity.TextInputActivity;
import com.solvenor.postermaker.activity.TexturePickerActivity;
import com.solvenor.postermaker.utils.BitmapCache;
import com.xiaopo.flying.sticker.ArtSticker;
import com.xiaopo.flying.sticker.ImageSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.PosterBackground;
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

import fragment.BackgroundToolFragment;
import uz.shift.colorpicker.LineColorPicker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    /**
     * Set again before each test by setUp and used by the instance helpers.
     */
    private PosterDesignActivity editor;
    private StickerView canvas;

    @Before
    public void setUp() {
        editor = Robolectric.buildActivity(PosterDesignActivity.class,
                new Intent().putExtra("poster_ratio", new PosterRatio(1, 1))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        canvas = ((PosterContainterView) editor.findViewById(R.id.posterView)).getStickerView();
    }

    private Fragment panel() {
        // Idling first commits pending fragment transactions, so the panel just opened is found;
        // the lookup gives null if no panel is showing.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.getSupportFragmentManager().findFragmentById(R.id.frame_tools_expand);
    }

    private Intent startedForResult() {
        // Pops the newest start-for-result, the request a click just made.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    private String typeText(Intent input, String text) {
        // Unlike answering directly, this runs the real text input screen with the editor's
        // intent, types, applies, and returns the text the screen put in its result.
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
        // Only an up event is sent, at height 5 inside the 10-pixel strip the pickers are laid out
        // in; the tests expect the picker to choose a colour from it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void typedTextBecomesStickerAndEditingChangesIt() {
        TextSticker sticker = addText("Summer sale");
        assertEquals("Summer sale", sticker.getText());
        // The panel's edit button must reopen text input carrying the current text; the new text
        // must reach both the sticker and its layer row.
        panel().getView().findViewById(R.id.btnEdit).performClick();
        Intent edit = startedForResult();
        assertEquals("Summer sale", edit.getStringExtra("key_text"));
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("key_text", typeText(edit, "Winter sale")));
        assertEquals("Winter sale", sticker.getText());
        RecyclerView layers = laidOut(editor.findViewById(R.id.layerListView).findViewById(R.id.recyclerView));
        assertEquals("Winter sale", ((android.widget.TextView) layers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void textFontColourAndShadowFromThePanelChangeTheSticker() {
        TextSticker sticker = addText("Styled");
        View view = panel().getView();
        app.adapter.FontAdapter fonts = ((app.art.TextEditFragment) panel()).fontAdapter;
        // Fonts load in the background; row 1 needs at least two of them.
        Wait.until(() -> fonts.getItemCount() > 1);
        // Choosing row 1 must set both the font name at index 1 and the index itself.
        laidOut(view.findViewById(R.id.recyclerFonts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(fonts.getFontNames().get(1), sticker.getFontName());
        assertEquals(1, sticker.getFontIndex());
        LineColorPicker colors = view.findViewById(R.id.textColorlinePicker);
        colors.layout(0, 0, 140, 10);
        // The picker is 140 px wide, so 2.5 × 140 / n is the middle of the third of n equal cells,
        // index 2: with 7 colours a cell is 20 px and the tap lands at 50, between 40 and 60.
        tap(colors, 2.5f * 140 / colors.getColors().length);
        assertEquals(colors.getColors()[2], sticker.getTextColor());
        LineColorPicker shadow = view.findViewById(R.id.lineTextShadowLinePicker);
        shadow.layout(0, 0, 140, 10);
        // x = 5 lies in the first cell, index 0.
        tap(shadow, 5);
        android.widget.SeekBar radius = view.findViewById(R.id.sbShadowLevel);
        // Calls the seek bar's listener directly as a user change, which must leave a shadow
        // radius above zero.
        shadowOf(radius).getOnSeekBarChangeListener().onProgressChanged(radius, 10, true);
        assertEquals(shadow.getColors()[0], sticker.getShadowColor());
        assertTrue(sticker.getShadowRadius() > 0);
        // On the background tab, removing the texture must leave no background; a colour then
        // picked through the editor must give a green colour background.
        view.findViewById(R.id.tvBG).performClick();
        view.findViewById(R.id.imgRemoveTexture).performClick();
        assertEquals(TextSticker.BackgroundType.NONE, sticker.getBackgroundType());
        editor.onColorSelected(3, Color.GREEN);
        assertEquals(TextSticker.BackgroundType.COLOR, sticker.getBackgroundType());
        assertEquals(Color.GREEN, sticker.getBackgroundColor());
    }

    /** The art gallery the editor opens, its categories loaded from the catalogue. */
    private ArtGalleryActivity openArtGallery(Intent open) {
        ArtGalleryActivity gallery = Robolectric.buildActivity(ArtGalleryActivity.class, open).setup().get();
        // The wait ends once the pager holds three pages, one per category.
        Wait.until(() -> gallery.pagerAdapter.getCount() == 3);
        return gallery;
    }

    private static RecyclerView artsOfPage(ArtGalleryActivity gallery, int page) {
        ((androidx.viewpager.widget.ViewPager) gallery.findViewById(R.id.viewPager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView arts = gallery.pagerAdapter.getFragment(page).getView().findViewById(R.id.recyclerView);
        Wait.until(() -> arts.getAdapter().getItemCount() > 0);
        return laidOut(arts);
    }

    private ArtSticker addArt() {
        editor.findViewById(R.id.itemArt).performClick();
        Intent open = startedForResult();
        ArtGalleryActivity gallery = openArtGallery(open);
        // Clicking the first art of page 0 starts its download; the dialog's OK button shows once
        // it is done, and the gallery's result is then fed back to the editor.
        artsOfPage(gallery, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> gallery.loadingDialog.okButton.getVisibility() == View.VISIBLE);
        gallery.loadingDialog.okButton.performClick();
        answer(open, gallery);
        return (ArtSticker) canvas.getCurrentSticker();
    }

    @Test
    public void artPickedInTheGalleryIsDownloadedAndBecomesAnArtSticker() {
        ArtSticker sticker = addArt();
        assertNotNull(sticker);
        assertEquals(1, canvas.getStickerCount());
        // The downloaded art must be saved under art/ in the app's files directory.
        assertTrue(new File(editor.getFilesDir(), "art/heart.png").exists());
    }

    @Test
    public void proArtsFromTheThirteenthOnAskForPro() {
        editor.findViewById(R.id.itemArt).performClick();
        ArtGalleryActivity gallery = openArtGallery(startedForResult());
        // Position 12, the thirteenth art on page 2, must open the paywall instead of adding the
        // art.
        artsOfPage(gallery, 2).findViewHolderForAdapterPosition(12).itemView.performClick();
        assertEquals("com.solvenor.postermaker.activity.iap.ProPurchaseActivity",
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void artPanelSetsAlphaColourAndClearsIt() {
        ArtSticker sticker = addArt();
        View view = panel().getView();
        android.widget.SeekBar alpha = view.findViewById(R.id.seekbarTransparent);
        // Progress 50 must give alpha 127, that is 255 × 50 / 100 in whole numbers.
        shadowOf(alpha).getOnSeekBarChangeListener().onProgressChanged(alpha, 50, true);
        assertEquals(127, sticker.getDrawable().getAlpha());
        LineColorPicker colors = view.findViewById(R.id.lineColorPicker);
        colors.layout(0, 0, 140, 10);
        // A tap in the third colour cell must turn colour on with that colour; the reset button
        // must turn it off again.
        tap(colors, 2.5f * 140 / colors.getColors().length);
        assertTrue(sticker.isColorEnabled());
        assertEquals(colors.getColors()[2], sticker.getColor());
        view.findViewById(R.id.imgReset).performClick();
        assertFalse(sticker.isColorEnabled());

        // A colour level is shown again when the art is selected again: 30 is the fourth of the
        // editor's 14 level colours, shown as 3 / 14.
        android.widget.SeekBar level = view.findViewById(R.id.seekbarColor);
        shadowOf(level).getOnSeekBarChangeListener().onProgressChanged(level, 30, true);
        // Down and up at the art's centre select it again, and the panel read afresh must show the
        // stored level.
        float[] center = sticker.getMappedCenter();
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center[0], center[1], 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, center[0], center[1], 0));
        assertEquals(21, ((android.widget.SeekBar) panel().getView().findViewById(R.id.seekbarColor)).getProgress());
    }

    @Test
    public void croppedPhotoBecomesAnImageSticker() {
        editor.findViewById(R.id.itemImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The image item opens a source dialog; its gallery choice must start the picker with
        // pick_method 0.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.imgGallery).performClick();
        Intent picker = startedForResult();
        assertEquals(ArtImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, picker.getIntExtra("pick_method", -1));
        // A 40 × 30 all-blue bitmap goes straight into the crop view, so no photo has to be
        // picked.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ArtImagePickerActivity crop = Robolectric.buildActivity(ArtImagePickerActivity.class, picker).setup().get();
        ((com.canhub.cropper.CropImageView) crop.findViewById(R.id.cropView)).setImageBitmap(photo);
        crop.onOptionsItemSelected(new RoboMenuItem(R.id.item_apply));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result carries no intent; the editor must still add an ImageSticker, and BitmapCache
        // must be empty afterwards.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, null);
        assertTrue(canvas.getCurrentSticker() instanceof ImageSticker);
        assertTrue(BitmapCache.getInstance().getCache().isEmpty());
    }

    /** Opens the screen the editor started for a result, for its answer to be fed back. */
    private <T extends Activity> T openStarted(Class<T> screen, Intent intent) {
        // Checks the started screen's class before building it, so a wrong start fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void answer(Intent request, Activity screen) {
        // The screen must have finished; its own result code and intent then go back to the editor
        // as the answer to request.
        assertTrue(screen.isFinishing());
        shadowOf(editor).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 480 × 2000 size lets the list bind rows well past the top, such as position 12.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void backgroundColourGradientAndTextureChangeTheCanvas() {
        editor.findViewById(R.id.itemBackground).performClick();
        BackgroundToolFragment background = (BackgroundToolFragment) panel();
        // Colour index 10 as red must paint the canvas, so pixel (5, 5) is red.
        background.onColorSelected(10, Color.RED);
        assertEquals(Color.RED, canvas.createBitmap().getPixel(5, 5));

        background.getView().findViewById(R.id.tvGradient).performClick();
        Intent gradient = startedForResult();
        GradientPickerActivity gradientPicker = openStarted(GradientPickerActivity.class, gradient);
        // After the gradient is applied the style must be GRADIENT, and a pixel near the top must
        // differ from one near the bottom.
        gradientPicker.findViewById(R.id.btnApply).performClick();
        answer(gradient, gradientPicker);
        assertEquals(PosterBackground.Style.GRADIENT, canvas.getBgStyle());
        Bitmap pixels = canvas.createBitmap();
        assertNotEquals(pixels.getPixel(5, 1), pixels.getPixel(5, pixels.getHeight() - 2));

        background.getView().findViewById(R.id.tvTexture).performClick();
        Intent texture = startedForResult();
        TexturePickerActivity texturePicker = openStarted(TexturePickerActivity.class, texture);
        RecyclerView textures = texturePicker.findViewById(R.id.recycleView);
        Wait.until(() -> textures.getAdapter().getItemCount() > 0);
        // Picking the first texture must set the texture style and give the canvas a material.
        laidOut(textures).findViewHolderForAdapterPosition(0).itemView.performClick();
        answer(texture, texturePicker);
        assertEquals(PosterBackground.Style.TEXTURE, canvas.getBgStyle());
        assertNotNull(canvas.getBgMaterial());
    }

    @Test
    public void effectOverlayApplies() {
        editor.findViewById(R.id.itemEffect).performClick();
        View view = panel().getView();
        RecyclerView effects = view.findViewById(R.id.recyclerView);
        // measure(0, 0) passes unspecified specs; the 600 × 100 layout then gives the effect rows
        // room to bind.
        effects.measure(0, 0);
        effects.layout(0, 0, 600, 100);
        // Choosing the first effect must turn effects on; cancel must turn them off.
        effects.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(canvas.isUsingEffect());
        assertNotNull(canvas.getBackgroundEffect());
        view.findViewById(R.id.imageCancel).performClick();
        assertTrue(!canvas.isUsingEffect());
    }

    @Test
    public void texturesFromTheThirteenthOnAskForPro() {
        TexturePickerActivity picker = Robolectric.buildActivity(TexturePickerActivity.class).setup().get();
        RecyclerView textures = picker.findViewById(R.id.recycleView);
        Wait.until(() -> textures.getAdapter().getItemCount() > 12);
        // Positions 0 to 11 are free: 12 must open the paywall and leave the picker open, while 11
        // must start nothing and close the picker.
        laidOut(textures).findViewHolderForAdapterPosition(12).itemView.performClick();
        assertEquals("com.solvenor.postermaker.activity.iap.ProPurchaseActivity",
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertFalse(picker.isFinishing());
        textures.findViewHolderForAdapterPosition(11).itemView.performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void colourPickedFromThePictureColoursTheArt() {
        ArtSticker sticker = addArt();
        View view = panel().getView();
        view.findViewById(R.id.tvColorOpacity).performClick();
        // The colour tab's eyedropper must start the image colour picker for a result.
        view.findViewById(R.id.imgColorPicker).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        ImageColorPickerActivity picker = openStarted(ImageColorPickerActivity.class, pick);
        float[] center = sticker.getMappedCenter();
        // The expected colour is the picker's source pixel at the sticker's centre, taking canvas
        // coordinates as the picker's image coordinates.
        int expected = picker.sourceBitmap.getPixel((int) center[0], (int) center[1]);
        long now = SystemClock.uptimeMillis();
        // A down event there picks the colour; applying returns it to the editor, which must
        // colour the art with it.
        picker.findViewById(R.id.imageView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center[0], center[1], 0));
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.item_apply));
        answer(pick, picker);
        assertTrue(sticker.isColorEnabled());
        assertEquals(expected, sticker.getColor());
    }
}
