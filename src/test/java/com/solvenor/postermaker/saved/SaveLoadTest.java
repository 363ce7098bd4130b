/*
 * Drives the poster editor under Robolectric to check several flows: a saved project reopens with
 * the same text, colour, ratio and position; unreadable designs close the editor with an error
 * toast; exports land in an in-memory media table. Each test builds a poster with posterWithText,
 * opens the save dialog and clicks one of its rows. It then waits for the background save to
 * finish, seen through the toolbar subtitle or the latest dialog. The saved folders and media rows
 * are then read back by the design lists, the details screen and the rating flows.
 */
package com.solvenor.postermaker.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.Fresh;
import com.solvenor.postermaker.Wait;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.mydesign.LogoDetailsActivity;
import com.solvenor.postermaker.mydesign.MyDesignActivity;
import com.solvenor.postermaker.mydesign.MyDesignImageActivity;
import com.solvenor.postermaker.utils.AppPreferences;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.widget.PosterContainterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the export test reads back from the
 * written PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveLoadTest {
    /**
     * Editor built by the latest openEditor call; reopening a saved project replaces it.
     */
    private PosterDesignActivity editor;
    /**
     * Sticker view of the current editor's poster container, replaced together with editor so
     * checks after a reopen read the new editor's stickers.
     */
    private StickerView canvas;

    @Before
    public void setUp() {
        // Registers TestMediaStore under the media authority before each test, so image exports
        // insert into its in-memory rows; its onCreate clears the rows and the delete refusal left
        // by an earlier test.
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    private void openEditor(Intent intent) {
        // setup() runs create, start and resume; idling the main looper then runs work the editor
        // posted while starting, before its views are read.
        editor = Robolectric.buildActivity(PosterDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        canvas = ((PosterContainterView) editor.findViewById(R.id.posterView)).getStickerView();
    }

    private TextSticker posterWithText(String text) {
        // A 3:4 ratio; the round-trip test expects 3/4 = 0.75 after reopening.
        openEditor(new Intent().putExtra("poster_ratio", new PosterRatio(3, 4)));
        editor.applyBgColor("#FF2196F3");
        // Yellow text sized to its content, added as the only sticker, so a reopened project
        // should hold exactly one.
        TextSticker sticker = new TextSticker(editor).setText(text).setTextColor(Color.YELLOW).resizeText();
        canvas.addSticker(sticker);
        // Moves the sticker by (12, 34) so its saved translation differs from the identity and the
        // reopen check compares real values.
        sticker.getMatrix().postTranslate(12, 34);
        return sticker;
    }

    private void save(int choice) {
        // Triggers the save menu item; the editor answers with a list dialog, picked up as the
        // latest shown dialog.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.mnItemSave));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the row at index choice, passed as both position and id; the tests use 1 to save
        // an editable project and 0 to export an image.
        dialog.getListView().performItemClick(null, choice, choice);
    }

    private File saveProject(String text) {
        posterWithText(text);
        save(1);
        // Projects are saved as folders under files/designFile.
        File designs = new File(editor.getFilesDir(), "designFile");
        androidx.appcompat.widget.Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // The subtitle is only set once the save has finished and holds the new folder's name, so
        // waiting on it both waits for the save and finds its folder.
        Wait.until(() -> toolbar.getSubtitle() != null);
        return new File(designs, toolbar.getSubtitle().toString());
    }

    @Test
    public void savedProjectReopensAsTheSamePoster() {
        TextSticker original = posterWithText("Round trip");
        float[] before = new float[9];
        // Records the matrix before saving so the translation can be compared after the reload.
        original.getMatrix().getValues(before);
        save(1);
        File designs = new File(editor.getFilesDir(), "designFile");
        Wait.until(() -> ((androidx.appcompat.widget.Toolbar) editor.findViewById(R.id.toolbar)).getSubtitle() != null);
        // Only one project is saved in this test, so the sole folder is the one just written.
        File folder = designs.listFiles()[0];
        // A project folder holds a JSON file named after the folder plus a preview.png.
        assertTrue(new File(folder, folder.getName() + ".json").exists());
        assertTrue(new File(folder, "preview.png").exists());

        Fresh.reset();
        // Opening the editor with key_folder_path loads that project instead of starting a blank
        // poster.
        openEditor(new Intent().putExtra("key_folder_path", folder.getPath()));
        // The project loads asynchronously, so the test waits until its single sticker is back
        // before reading it.
        Wait.until(() -> canvas.getStickerCount() == 1);
        TextSticker reopened = (TextSticker) canvas.getStickers().get(0);
        assertEquals("Round trip", reopened.getText());
        assertEquals(Color.YELLOW, reopened.getTextColor());
        assertEquals(Color.parseColor("#FF2196F3"), canvas.getBgColor());
        assertEquals(3f / 4f, ((PosterContainterView) editor.findViewById(R.id.posterView)).getPosterRatio().getRatio(), 0.001f);
        float[] after = new float[9];
        reopened.getMatrix().getValues(after);
        // Translation is compared within one pixel rather than exactly.
        assertEquals(before[Matrix.MTRANS_X], after[Matrix.MTRANS_X], 1f);
        assertEquals(before[Matrix.MTRANS_Y], after[Matrix.MTRANS_Y], 1f);
    }

    @Test
    public void designThatCannotBeReadClosesTheEditorWithAnError() throws IOException {
        // Background object template; backgroundType is filled in per case.
        String background = "{\"backgroundType\": \"%s\", \"backgroundShape\": \"RECTANGLE\", \"backgroundAlpha\": 255}";
        String info = ", \"info\": {\"type\": \"Ratio\", \"name\": \"ratio\", \"widthWeigth\": 1, \"heightWeigth\": 1}}";
        String missingArt = "{\"type\": \"Art\", \"name\": \"Art_0\", \"artName\": \"gone.png\", \"matrix\": [1, 0, 0, 0, 1, 0, 0, 0, 1]}";
        // The first design names a background type, PLAID, that the test expects loading to
        // reject; the second has a colour background but an Art layer pointing at gone.png, an
        // image that does not exist. Both share the same 1:1 ratio info.
        String[] designs = {
                "{\"layerBackground\": " + String.format(background, "PLAID") + ", \"layers\": []" + info,
                "{\"layerBackground\": " + String.format(background, "COLOR") + ", \"layers\": [" + missingArt + "]" + info};
        for (String design : designs) {
            // Both cases write to the same Broken folder, so the second write replaces the first
            // JSON.
            File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "designFile/Broken");
            folder.mkdirs();
            Files.write(new File(folder, "Broken.json").toPath(), design.getBytes(StandardCharsets.UTF_8));
            openEditor(new Intent().putExtra("key_folder_path", folder.getPath()));
            // Each failing load must finish the editor and leave the error string as the latest
            // toast.
            Wait.until(editor::isFinishing);
            assertEquals(editor.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void projectSavedAfterTheEditorClosedShowsItNoDialog() {
        posterWithText("Closed");
        save(1);
        // Finishes the editor while the save is still running in the background.
        editor.finish();
        // The subtitle is still set by the save after the editor has closed, so it marks when the
        // save ended.
        Wait.until(() -> ((androidx.appcompat.widget.Toolbar) editor.findViewById(R.id.toolbar)).getSubtitle() != null);
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The latest dialog must not be the save-as confirmation; a dialog without a message view,
        // such as the save list itself, also passes.
        assertFalse(message != null && message.getText().toString().startsWith(editor.getString(R.string.save_file_as)));
    }

    @Test
    public void exportWritesThePosterPngAndOpensItsDetails() {
        posterWithText("Export");
        // Index 0 exports the poster as an image.
        save(0);
        String savedAt = editor.getString(R.string.save_image_at);
        // The export has finished once a dialog whose message starts with the save_image_at text
        // appears.
        Wait.until(() -> {
            android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().startsWith(savedAt);
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(editor).getNextStartedActivity();
        assertEquals(LogoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // TestMediaStore rows hold the written file path at index 2 and the last folder of the
        // relative path at index 3.
        Bitmap png = BitmapFactory.decodeFile((String) TestMediaStore.rows.get(0)[2]);
        // Pixel (1, height - 2) lies in the bottom-left corner, away from the text sticker, so it
        // shows the blue background.
        assertEquals(Color.parseColor("#FF2196F3"), png.getPixel(1, png.getHeight() - 2));
        assertEquals("BannerMaker", TestMediaStore.rows.get(0)[3]);
        Activity screen = Robolectric.buildActivity(LogoDetailsActivity.class, details).setup().get();
        // Registers an app that handles ACTION_SEND for image/png, so the share button has a
        // target to offer through a chooser.
        android.content.pm.ResolveInfo shareApp = new android.content.pm.ResolveInfo();
        shareApp.activityInfo = new android.content.pm.ActivityInfo();
        shareApp.activityInfo.packageName = "share.app";
        shareApp.activityInfo.name = "Share";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), shareApp);
        screen.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void myDesignsListsNewestFirstAndDeletes() throws InterruptedException {
        File first = saveProject("One");
        // Keeps the two saves more than a second apart, so their times differ even at one-second
        // resolution and the newest-first order is decided.
        Thread.sleep(1100);
        Fresh.reset();
        File second = saveProject("Two");
        MyDesignActivity designs = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        RecyclerView list = designs.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The RecyclerView creates no view holders until it is measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        // Position 0 is the newest project, so tapping it returns the second folder's path as the
        // activity result.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(second.getPath(), shadowOf(designs).getResultIntent().getStringExtra("key_folder_path"));
        // Long-clicking the older project opens an options dialog; its delete row asks for
        // confirmation in an AlertDialog whose positive button deletes.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the deletion and list update posted to the main looper before checking them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void myPostersListsExportsOpensOneAndKeepsOneWhoseDeleteIsRefused() {
        posterWithText("Listed");
        save(0);
        // The export has finished once TestMediaStore holds a row.
        Wait.until(() -> !TestMediaStore.rows.isEmpty());
        MyDesignImageActivity posters = Robolectric.buildActivity(MyDesignImageActivity.class).setup().get();
        RecyclerView list = posters.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The image list opens details for a result, so the intent is taken from the for-result
        // queue; it must carry the image URI.
        Intent details = shadowOf(posters).getNextStartedActivityForResult().intent;
        assertEquals(LogoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getParcelableExtra("key_image_uri", Uri.class));

        // With deletes refused, the provider throws SecurityException; the list must keep the item
        // and the media table its row.
        TestMediaStore.refuseDelete = true;
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, TestMediaStore.rows.size());
    }

    @Test
    public void ratingShowsItsResultPageAndTheHostRecordsIt() {
        Activity details = Robolectric.buildActivity(LogoDetailsActivity.class,
                new Intent().putExtra("key_image_uri", Uri.parse("content://media/external/images/media/1"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the good option switches to a result page titled with good_title; sending from
        // it marks the app rated in AppPreferences.
        details.findViewById(R.id.good_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(details.getString(R.string.good_title),
                ((android.widget.TextView) details.findViewById(R.id.title)).getText().toString());
        details.findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences.getInstance(details).isRated());
    }

    @Test
    public void feedbackDialogRatesThenOpensTheStoreListing() {
        Activity host = Robolectric.buildActivity(LogoDetailsActivity.class,
                new Intent().putExtra("key_image_uri", Uri.parse("content://media/external/images/media/1"))).setup().get();
        // A one-element array lets the completion lambda count its calls from inside.
        int[] completed = {0};
        // The Kotlin callback must return Unit, so the lambda returns Unit.INSTANCE.
        app.feedback.FeedbackDialog dialog = app.feedback.FeedbackDialog.Companion.newInstance(host, "com.example.poster", () -> {
            completed[0]++;
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        // Picking the excellent rating reveals the give button on the second content page.
        dialog.getBinding().contentFirst.tvExcellent.performClick();
        assertEquals(android.view.View.VISIBLE, dialog.getBinding().contentSecond.btnGive.getVisibility());
        // The give button opens the market listing for the package id passed to newInstance, runs
        // the completion callback once and dismisses the dialog.
        dialog.getBinding().contentSecond.btnGive.performClick();
        assertEquals("market://details?id=com.example.poster", shadowOf(host).getNextStartedActivity().getDataString());
        assertEquals(1, completed[0]);
        assertFalse(dialog.isShowing());
    }
}
