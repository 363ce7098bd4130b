/*
 * Checks the template gallery and its data sources under Robolectric. These are bundled templates
 * copied by the app's start-up work, cloud categories read from remote data, templates downloaded
 * and unzipped on demand, and the art catalogue stored once per data version. Gallery tests wait
 * for the unique work prepare_local_data to succeed before opening the gallery, then wait for its
 * category list to fill. Tests that alter remote data first copy the directory named by the
 * stubs.remote.dir system property and point the property at the copy. restoreRemote puts the old
 * value back after each test.
 */
package com.solvenor.postermaker.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.Wait;
import com.solvenor.postermaker.activity.ListCategoryTemplateActivity;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.activity.TemplateActivity;
import com.solvenor.postermaker.model.template.AssetTemplateCategory;
import com.solvenor.postermaker.model.template.CloudTemplateCategory;
import com.solvenor.postermaker.model.template.Template;
import com.solvenor.postermaker.model.template.TemplateCategory;
import com.solvenor.postermaker.utils.AppPreferences;
import com.solvenor.postermaker.model.template.CloudTemplate;
import com.solvenor.postermaker.utils.TemplateFileUtils;
import com.solvenor.postermaker.utils.BannerDataSync;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import app.adapter.TemplateCategoryAdapter;
import repository.TemplateCategories;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * Holds the per-test copies of remote data; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();
    private Context app;
    /**
     * Value of stubs.remote.dir before useRemoteCopy replaced it, or null when this test left the
     * property alone.
     */
    private String remoteDir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private TemplateActivity galleryWithEverythingLoaded() {
        TemplateActivity gallery = galleryOnceTheBundledTemplatesAreCopied();
        // Full loading shows three categories: the bundled one and two cloud ones.
        Wait.until(() -> shown(gallery).size() == 3);
        return gallery;
    }

    private TemplateActivity galleryOnceTheBundledTemplatesAreCopied() {
        // The app's start-up work copies the bundled templates into its storage.
        Wait.until(() -> {
            try {
                // getWorkInfosForUniqueWork returns a future; get() blocks for the list, and its
                // checked exceptions are rethrown unchecked because the wait condition cannot
                // throw them.
                List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("prepare_local_data").get();
                // An empty list means the work is not enqueued yet, so the wait keeps polling.
                return !work.isEmpty() && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The gallery is built only after the copy, so its bundled category has files to read.
        return Robolectric.buildActivity(TemplateActivity.class).setup().get();
    }

    /** The categories the gallery lists. */
    private static List<TemplateCategory> shown(TemplateActivity gallery) {
        // Reads the adapter's data list rather than bound rows, so no layout is needed.
        return ((TemplateCategoryAdapter) ((RecyclerView) gallery.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    private static TemplateCategory category(String title) {
        // Looks the category up in the shared TemplateCategories registry, which a loaded gallery
        // has filled.
        return TemplateCategories.INSTANCE.findByTitle(title);
    }

    @Test
    public void galleryListsBundledThenCloudCategories() {
        List<TemplateCategory> all = shown(galleryWithEverythingLoaded());
        // Bundled categories come first, followed by the cloud categories sale and youtube.
        assertTrue(all.get(0) instanceof AssetTemplateCategory);
        assertEquals("Free templates", all.get(0).title);
        assertEquals("sale", all.get(1).title);
        assertEquals("youtube", all.get(2).title);
    }

    @Test
    public void bundledTemplateOfAFreeCategoryOpensInTheEditor() {
        TemplateActivity gallery = galleryWithEverythingLoaded();
        TemplateCategory free = category("Free templates");
        // Simulates a tap on the first template of the bundled category.
        gallery.onItemClick(free, TemplateCategories.templatesOf(free).get(0));
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PosterDesignActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the template's folder, holding its JSON, plus a free flag.
        assertTrue(new File(editor.getStringExtra("KEY_TEMPLATE_PATH"), "t1.json").exists());
        assertTrue(editor.getBooleanExtra("KEY_TEMPLATE_FREE", false));
    }

    @Test
    public void cloudTemplateIsDownloadedUnzippedAndOpenedAndTheFifthIsPro() {
        TemplateActivity gallery = galleryWithEverythingLoaded();
        CloudTemplateCategory sale = (CloudTemplateCategory) category("sale");
        List<Template> templates = TemplateCategories.templatesOf(sale);
        // The first sale template has no local file yet, so opening it must download it.
        assertNull(TemplateFileUtils.getTemplateFile(app, (CloudTemplate) templates.get(0)));
        gallery.onItemClick(sale, templates.get(0));
        // Download and unzip run in the background; the editor is started when they end.
        Wait.until(() -> shadowOf(gallery).peekNextStartedActivity() != null);
        Intent first = shadowOf(gallery).getNextStartedActivity();
        assertTrue(new File(first.getStringExtra("KEY_TEMPLATE_PATH"), "s1.json").exists());
        // The downloaded archive is removed once extracted.
        assertFalse(new File(app.getFilesDir(), "template/sale/s1.zip").exists());
        assertTrue(first.getBooleanExtra("KEY_TEMPLATE_FREE", false));

        // The fifth template, index 4, must open with KEY_TEMPLATE_FREE false; the default of true
        // makes a missing extra fail the check.
        gallery.onItemClick(sale, templates.get(4));
        Wait.until(() -> shadowOf(gallery).peekNextStartedActivity() != null);
        assertFalse(shadowOf(gallery).getNextStartedActivity().getBooleanExtra("KEY_TEMPLATE_FREE", true));
    }

    @Test
    public void categoryScreenOpensATappedTemplateAndIgnoresARowNoLongerBound() {
        galleryWithEverythingLoaded();
        ListCategoryTemplateActivity screen = Robolectric.buildActivity(ListCategoryTemplateActivity.class,
                new Intent().putExtra(ListCategoryTemplateActivity.TEMPLATE_CATEGORY_TITLE_KEY, "Free templates")).setup().get();
        // The category screen places its grid as the first child of the container view.
        RecyclerView grid = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        // Measuring and laying out the grid creates view holders for its visible rows.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 1200);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PosterDesignActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A holder that was created but never bound has no template behind it, so its click must
        // start nothing.
        grid.getAdapter().createViewHolder(grid, 0).itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void artCatalogueIsStoredOncePerDataVersion() {
        AtomicInteger upToDate = new AtomicInteger();
        BannerDataSync.BannerSyncCallback callback = new BannerDataSync.BannerSyncCallback() {
            @Override
            public void onUpToDate() {
                upToDate.incrementAndGet();
            }

            @Override
            public void onFailed() {
            }
        };
        // First check: no version is stored yet, so the catalogue is fetched, stored in
        // preferences with version 1, and the callback reports up to date.
        BannerDataSync.checkDataVersionAndNotify(app, () -> { }, callback);
        Wait.until(() -> upToDate.get() == 1);
        AppPreferences prefs = AppPreferences.getInstance(app);
        assertTrue(prefs.getArtJson().contains("heart.png"));
        assertEquals(1, prefs.getFirebaseDataVersion());
        // Clears the stored catalogue to tell whether the second check fetches it again.
        prefs.setArtJson("");
        BannerDataSync.checkDataVersionAndNotify(app, () -> { }, callback);
        Wait.until(() -> upToDate.get() == 2);
        // With version 1 already stored, the second check reports up to date without writing the
        // catalogue, so the cleared value stays.
        assertEquals("", prefs.getArtJson());
    }

    @Test
    public void failedCatalogueFetchLeavesItsDataVersionToBeFetchedAgain() throws IOException {
        File remote = useRemoteCopy();
        // Deletes the art catalogue from the remote copy so its fetch fails.
        assertTrue(new File(remote, "storage/banner_maker/json_database/art/art.json").delete());
        AtomicInteger failed = new AtomicInteger();
        BannerDataSync.checkDataVersionAndNotify(app, () -> { }, new BannerDataSync.BannerSyncCallback() {
            @Override
            public void onUpToDate() {
            }

            @Override
            public void onFailed() {
                failed.incrementAndGet();
            }
        });
        Wait.until(() -> failed.get() == 1);
        // The stored version stays 0, so a later check fetches again instead of treating the
        // missing catalogue as current.
        assertEquals(0, AppPreferences.getInstance(app).getFirebaseDataVersion());
    }

    @Test
    public void galleryWithoutACloudTemplateTreeListsTheOtherCategories() throws Exception {
        File database = new File(useRemoteCopy(), "database.json");
        JSONObject tree = new JSONObject(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8));
        // Drops the cloud template tree from the copied remote database.
        tree.getJSONObject("poster-maker").remove("template-tree");
        Files.write(database.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        TemplateActivity gallery = galleryOnceTheBundledTemplatesAreCopied();
        // Without the tree the sale category is missing, leaving the bundled category and youtube.
        Wait.until(() -> shown(gallery).size() == 2);
        assertEquals("youtube", shown(gallery).get(1).title);
    }

    /** Points the stand-in services at a copy of the sample remote data, which the test may change. */
    private File useRemoteCopy() throws IOException {
        // Source directory read from the property before it is replaced.
        Path from = Paths.get(System.getProperty("stubs.remote.dir"));
        Path to = temporary.newFolder("remote").toPath();
        // Files.walk visits each directory before its contents, so createDirectories runs before
        // files are copied into it; try-with-resources closes the stream.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The relative path is turned into a string and resolved against the target
                // directory.
                Path copy = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // System.setProperty returns the previous value, which is kept for restoreRemote.
        remoteDir = System.setProperty("stubs.remote.dir", to.toString());
        return to.toFile();
    }

    @After
    public void restoreRemote() {
        // Restores only when useRemoteCopy ran during this test.
        if (remoteDir != null) {
            System.setProperty("stubs.remote.dir", remoteDir);
        }
    }

    @Test
    public void assetPackServesCloudTemplatesThatAreNotDownloaded() {
        // The category is built directly rather than taken from the registry, so no gallery load
        // is needed.
        CloudTemplateCategory sale = new CloudTemplateCategory("sale", "sale", 1, false);
        // s2 has not been downloaded but is found in the app's asset pack; s3 is in neither place,
        // so the lookup gives null.
        File fromPack = TemplateFileUtils.getTemplateFile(app, new CloudTemplate(sale, "s2"));
        assertTrue(new File(fromPack, "s2.json").exists());
        assertEquals(null, TemplateFileUtils.getTemplateFile(app, new CloudTemplate(sale, "s3")));
    }
}
