/*
 * Robolectric tests for the poster editor and the size chooser that opens it. openEditor builds
 * the editor from an intent and keeps the editor and its StickerView in fields that the instance
 * helpers use, so it runs first in each editor test. Text is added by answering the editor's
 * request to the text input screen directly, and gestures are single touch events sent to the
 * canvas. Native graphics mode gives real pixels, so rendered bitmaps and sticker matrices can be
 * checked by value.
 */
package com.solvenor.postermaker.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.ChoosePosterSizeActivity;
import com.solvenor.postermaker.Fresh;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.activity.TextInputActivity;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.widget.PosterContainterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private PosterDesignActivity editor;
    private StickerView canvas;

    private void openEditor(Intent intent) {
        editor = Robolectric.buildActivity(PosterDesignActivity.class, intent).setup().get();
        // Idling after setup runs posted layout work, so the canvas has its size before tests read
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        canvas = ((PosterContainterView) editor.findViewById(R.id.posterView)).getStickerView();
    }

    private TextSticker addText(String text) {
        editor.findViewById(R.id.itemText).performClick();
        // The text item starts the input screen for a result; the test answers with the text in
        // key_text without running that screen, and the new sticker becomes the current one.
        Intent input = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextInputActivity.class.getName(), input.getComponent().getClassName());
        shadowOf(editor).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("key_text", text));
        shadowOf(Looper.getMainLooper()).idle();
        return (TextSticker) canvas.getCurrentSticker();
    }

    /** A bundled template copied out of the assets, as PrepareLocalDataWork does. */
    static java.io.File bundledTemplate(String name) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Copies the template folder from the assets into the app's files directory; the returned
        // file is that copy's path.
        com.solvenor.postermaker.utils.FileStore.getInstance(app).copyAssets("template/free/" + name);
        return new java.io.File(app.getFilesDir(), "template/free/" + name);
    }

    private static float scaleOf(Sticker sticker) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        // The length of the transformed x axis, hypot(scaleX, skewY), is the scale whatever the
        // rotation: a sticker turned 90 degrees at scale 2 has scaleX 0 and skewY 2, giving 2.
        return (float) Math.hypot(values[android.graphics.Matrix.MSCALE_X], values[android.graphics.Matrix.MSKEW_Y]);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void chosenSizeOpensBlankWhitePosterOfThatRatio() {
        ChoosePosterSizeActivity chooser = Robolectric.buildActivity(ChoosePosterSizeActivity.class).setup().get();
        chooser.openPosterDesign(new PosterRatio(16, 9));
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        openEditor(intent);
        PosterContainterView poster = editor.findViewById(R.id.posterView);
        assertEquals(16f / 9f, poster.getPosterRatio().getRatio(), 0.001f);
        // The canvas size is in whole pixels, so its aspect ratio gets a looser tolerance than the
        // stored 16:9, about 1.778.
        assertEquals(16f / 9f, (float) canvas.getWidth() / canvas.getHeight(), 0.05f);
        Bitmap pixels = canvas.createBitmap();
        assertEquals(Color.WHITE, pixels.getPixel(pixels.getWidth() / 2, pixels.getHeight() / 2));
        assertEquals(0, canvas.getStickerCount());
    }

    @Test
    public void customRatioRejectsBadInput() {
        ChoosePosterSizeActivity chooser = Robolectric.buildActivity(ChoosePosterSizeActivity.class).setup().get();
        chooser.findViewById(R.id.layout_content).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("0");
        ((EditText) dialog.findViewById(R.id.edtHeight)).setText("5");
        // Width 0 with height 5 must give the not-less-than-1 error; then "abc" as width must give
        // the number-format error, and neither apply may start the editor.
        dialog.findViewById(R.id.btnApplyCustom).performClick();
        TextView error = dialog.findViewById(R.id.tvInvalidSize);
        assertEquals(chooser.getString(R.string.ratio_must_be_not_less_than_1), error.getText().toString());
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("abc");
        dialog.findViewById(R.id.btnApplyCustom).performClick();
        assertEquals(chooser.getString(R.string.invalid_number_format), error.getText().toString());
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void addedTextShowsInLayersAndIsSelectedFromThem() {
        openEditor(new Intent().putExtra("poster_ratio", new PosterRatio(1, 1)));
        TextSticker hello = addText("Hello");
        TextSticker world = addText("World");
        assertEquals("Hello", hello.getText());
        assertEquals(2, canvas.getStickerCount());
        RecyclerView layers = editor.findViewById(R.id.layerListView).findViewById(R.id.recyclerView);
        // Measuring and laying out the list makes it bind rows, without which
        // findViewHolderForAdapterPosition returns null.
        layers.measure(0, 0);
        layers.layout(0, 0, 200, 400);
        assertEquals(2, layers.getAdapter().getItemCount());
        // The last text added stays selected; row 0 holds the first one added, and clicking it
        // selects that sticker.
        assertSame(world, canvas.getCurrentSticker());
        layers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSame(hello, canvas.getCurrentSticker());
    }

    @Test
    public void touchMovesSelectedStickerAndIconsFlipScaleAndDelete() {
        openEditor(new Intent().putExtra("poster_ratio", new PosterRatio(1, 1)));
        TextSticker text = addText("Move me");
        float[] center = text.getMappedCenter();
        touch(MotionEvent.ACTION_DOWN, center[0], center[1]);
        // Dragging from the centre by (30, 20) must move the centre by the same amount, within
        // half a pixel.
        touch(MotionEvent.ACTION_MOVE, center[0] + 30, center[1] + 20);
        touch(MotionEvent.ACTION_UP, center[0] + 30, center[1] + 20);
        float[] moved = text.getMappedCenter();
        assertEquals(center[0] + 30, moved[0], 0.5f);
        assertEquals(center[1] + 20, moved[1], 0.5f);

        float scaleBefore = scaleOf(text);
        float[] corners = text.getMappedCorners();
        // Corners come as x,y pairs; the fourth corner is dragged to corner + (corner − centre),
        // which is centre + 2 × (corner − centre), so the scale must double: a corner 50 px right
        // of centre ends 100 px right of it.
        touch(MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        touch(MotionEvent.ACTION_MOVE, corners[6] + (corners[6] - moved[0]), corners[7] + (corners[7] - moved[1]));
        touch(MotionEvent.ACTION_UP, corners[6] + (corners[6] - moved[0]), corners[7] + (corners[7] - moved[1]));
        assertEquals(scaleBefore * 2, scaleOf(text), 0.05f);

        float[] values = new float[9];
        corners = text.getMappedCorners();
        text.getMatrix().getValues(values);
        // values[0] is the matrix's x scale, negative when mirrored; a tap on the second corner
        // must flip its sign.
        boolean mirroredBefore = values[0] < 0;
        touch(MotionEvent.ACTION_DOWN, corners[2], corners[3]);
        touch(MotionEvent.ACTION_UP, corners[2], corners[3]);
        text.getMatrix().getValues(values);
        assertNotEquals(mirroredBefore, values[0] < 0);

        corners = text.getMappedCorners();
        // A tap on the first corner must remove the sticker.
        touch(MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        touch(MotionEvent.ACTION_UP, corners[0], corners[1]);
        assertEquals(0, canvas.getStickerCount());
    }

    @Test
    public void rotateIconTurnsAndTouchOnEmptyAreaClearsSelection() {
        openEditor(new Intent().putExtra("poster_ratio", new PosterRatio(1, 1)));
        TextSticker text = addText("Turn");
        float[] center = text.getMappedCenter();
        float[] corners = text.getMappedCorners();
        touch(MotionEvent.ACTION_DOWN, corners[4], corners[5]);
        // a quarter turn about the centre
        float dx = corners[4] - center[0];
        float dy = corners[5] - center[1];
        // Moving the finger from centre + (dx, dy) to centre + (−dy, dx) turns that offset by 90
        // degrees: a corner 50 px right of centre goes to 50 px below it, with y growing
        // downwards.
        touch(MotionEvent.ACTION_MOVE, center[0] - dy, center[1] + dx);
        touch(MotionEvent.ACTION_UP, center[0] - dy, center[1] + dx);
        float[] values = new float[9];
        text.getMatrix().getValues(values);
        // atan2(skewY, scaleX) reads the rotation angle from the matrix, expected to be 90 degrees
        // within one.
        assertEquals(90f, (float) Math.toDegrees(Math.atan2(values[3], values[0])), 1f);
        // A tap near the top-left corner, away from the sticker, must clear the selection.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        touch(MotionEvent.ACTION_UP, 1, 1);
        assertNull(canvas.getCurrentSticker());
    }

    @Test
    public void backAsksBeforeLeavingTheEditor() {
        openEditor(new Intent().putExtra("poster_ratio", new PosterRatio(1, 1)));
        // Back opens a confirmation; its yes button, once the posted work runs, must finish the
        // editor.
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(editor.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void paidTemplateOffersOnlyThePremiumSave() {
        openEditor(new Intent().putExtra("poster_ratio", new PosterRatio(1, 1)));
        // The options menu is built by hand with RoboMenu: for a blank poster the plain save shows
        // and the premium save is hidden.
        org.robolectric.fakes.RoboMenu free = new org.robolectric.fakes.RoboMenu(editor);
        editor.onCreateOptionsMenu(free);
        editor.onPrepareOptionsMenu(free);
        assertTrue(free.findItem(R.id.mnItemSave).isVisible());
        assertFalse(free.findItem(R.id.mnItemSavePremium).isVisible());

        Fresh.reset();
        // A bundled template opened with KEY_TEMPLATE_FREE false must swap the two save items, and
        // choosing the premium one must open the paywall.
        openEditor(new Intent().putExtra("KEY_TEMPLATE_PATH", bundledTemplate("t1").getPath()).putExtra("KEY_TEMPLATE_FREE", false));
        org.robolectric.fakes.RoboMenu paid = new org.robolectric.fakes.RoboMenu(editor);
        editor.onCreateOptionsMenu(paid);
        editor.onPrepareOptionsMenu(paid);
        MenuItem premium = paid.findItem(R.id.mnItemSavePremium);
        assertFalse(paid.findItem(R.id.mnItemSave).isVisible());
        assertTrue(premium.isVisible());
        editor.onOptionsItemSelected(premium);
        assertEquals("com.solvenor.postermaker.activity.iap.ProPurchaseActivity",
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
