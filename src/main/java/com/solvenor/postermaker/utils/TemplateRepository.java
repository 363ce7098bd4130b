/*
 * Supplies poster template categories from three sources. Bundled categories come from the asset
 * template_info.json, and each category's files are listed through FileStore. Banner categories
 * come from banner_template.json, which the download methods copy from Firebase Storage into the
 * app's files directory and loadBannerTemplates parses with Gson. The cloud tree is read once from
 * Realtime Database and mapped to GSONCategory objects. A lazily created singleton holds the
 * Context, and loadBannerTemplates needs a finished download first.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvenor.postermaker.model.template.AssetTemplateCategory;
import com.solvenor.postermaker.model.template.GSONCategory;
import com.solvenor.postermaker.model.template.Template;
import com.solvenor.postermaker.model.template.TemplateCategory;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateRepository {

    public static final int INITIAL_PAGE = 1;
    public static final String TAG = "TemplateRepository";
    public static final int SCHEMA_VERSION = 6;
    public static final String TEMPLATES_DIR = "templates";
    public static final String CLOUD_TEMPLATE_TREE_FILE = "cloud_template_tree.json";
    /**
     * Serves both as the object name under banner_maker/template in Firebase Storage and as the
     * local file name in the app's files directory, which is how the downloads and
     * loadBannerTemplates meet.
     */
    public static final String BANNER_TEMPLATE_FILE = "banner_template.json";
    public static TemplateRepository INSTANCE;
    public Context context;
    public int index = 0;

    public TemplateRepository(Context context) {
        this.context = context;
    }

    /**
     * The first Context passed is kept for the life of the instance, and later calls return the
     * same object and ignore their Context.
     */
    public static TemplateRepository getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TemplateRepository(context);
        }
        return INSTANCE;
    }

    public void checkTemplateVersion() {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        reference.child("poster-maker/template-version").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Integer value = dataSnapshot.getValue(Integer.class);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Each top-level key whose value is a string becomes one category, titled by that value, with
     * the asset path "template/" plus the key. For example, {"sale":"Sale"} gives the title Sale
     * and the path template/sale. Keys with object, array or number values are skipped.
     */
    public List<TemplateCategory> loadAssetCategories() throws JSONException {
        List<TemplateCategory> assetCategories = new ArrayList();
        String jsonString = AssetLoader.getInstance(context).readAssetText("template_info.json");
        JSONObject jsonObject = new JSONObject(jsonString.trim());
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof String) {
                String title = jsonObject.getString(key);
                TemplateCategory assetTemplateCategory = new AssetTemplateCategory(title, "template/" + key);
                assetTemplateCategory.setTemplates(listTemplateFiles(assetTemplateCategory));
                assetCategories.add(assetTemplateCategory);
            }
        }
        return assetCategories;
    }

    /**
     * Throws IOException when the file has not been downloaded yet. An empty file gives null from
     * Gson rather than an empty list.
     */
    public List<GSONCategory> loadBannerTemplates(Context context) throws IOException {
        File bannerTemplateFile = new File(context.getFilesDir(), BANNER_TEMPLATE_FILE);
        String line;
        StringBuilder jsonBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(bannerTemplateFile))) {
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so one newline is added back after each line to
                // keep the text as it is in the file.
                jsonBuilder.append(line).append('\n');
            }
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which List.class would
        // lose, so Gson builds GSONCategory objects rather than maps.
        Type listType = new TypeToken<List<GSONCategory>>() {
        }.getType();
        return gson.fromJson(jsonBuilder.toString(), listType);
    }

    /**
     * Each call creates its own single-thread executor, shut down once its one task is done. The
     * caller gets the result by calling get() on the returned Future.
     */
    public Future<File> downloadBannerTemplateAsync(Context context) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        File localFile = new File(context.getFilesDir(), BANNER_TEMPLATE_FILE);
        Callable<File> task = () -> downloadBannerTemplateSync(localFile);
        Future<File> future = executorService.submit(task);
        // shutdown stops new submissions but lets the submitted task run to completion, and the
        // executor's thread ends after that.
        executorService.shutdown();
        return future;
    }


    /**
     * Gọi Firebase Storage để tải file về.
     */
    public static File downloadBannerTemplateSync(File localFile) throws Exception {
        // Tasks.await blocks the calling thread and throws IllegalStateException on the main
        // thread, so this must run on a worker thread, such as the one downloadBannerTemplateAsync
        // creates.
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        StorageReference bannerRef = storageRef.child("banner_maker")
                .child("template")
                .child(BANNER_TEMPLATE_FILE);

        // getFile writes the stored object into localFile, the same path that loadBannerTemplates
        // reads.
        Task<FileDownloadTask.TaskSnapshot> task = bannerRef.getFile(localFile);
        try {
            // A failed or interrupted download is printed and rethrown, so the path is returned
            // only when new content arrived.
            Tasks.await(task);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            throw e;
        }  // block cho đến khi xong hoặc lỗi
        return localFile;
    }

    /**
     * Non-blocking variant in which callback.onResult is called once, with true or false, from the
     * task listeners, which run on the main thread. callback must be non-null because neither
     * notify method checks it.
     */
    public void downloadBannerTemplate(Context context, BannerDownloadCallback callback) {
        File localFile = new File(context.getFilesDir(), BANNER_TEMPLATE_FILE);
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference bannerTemplateRef = storage.getReference()
                .child("banner_maker")
                .child("template")
                .child(BANNER_TEMPLATE_FILE);

        bannerTemplateRef.getFile(localFile)
                .addOnSuccessListener(taskSnapshot -> notifySuccess(callback, taskSnapshot))
                .addOnFailureListener(exception -> notifyFailure(callback, exception))
                .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<FileDownloadTask.TaskSnapshot> task) {
                    }
                });
    }

    /**
     * Only the outcome reaches the callback, and the snapshot is not passed on.
     */
    public static void notifySuccess(BannerDownloadCallback callback, FileDownloadTask.TaskSnapshot taskSnapshot) {
        callback.onResult(true);
    }

    /**
     * The exception is not passed on, so callers cannot tell why the download failed.
     */
    public static void notifyFailure(BannerDownloadCallback callback, Exception exception) {
        callback.onResult(false);
    }

    /**
     * Reads poster-maker/template-tree once. Realtime Database returns a List only when the node's
     * children have sequential integer keys, as a stored JSON array would, and the cast in
     * onDataChange relies on that.
     */
    public void fetchCloudTemplateTree(TemplateTreeCallback callback) {

        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        reference.child("poster-maker/template-tree").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<Map<String, Object>> data = (List<Map<String, Object>>) dataSnapshot.getValue();

                // An absent or empty node holds no categories.
                List<GSONCategory> gsonCategories = data == null ? new ArrayList<>() : toGsonCategories(data);

                callback.onSuccess(gsonCategories);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read, such as one refused by database rules, reaches the caller only
                // as its message text.
                callback.onError(error.getMessage());
            }
        });
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTemplatesDir() {
        return TEMPLATES_DIR;
    }

    /**
     * Only AssetTemplateCategory instances get files, which are listed under their assetPath and
     * returned as absolute paths. Any other category type gives an empty list.
     */
    public List<String> listTemplateFiles(TemplateCategory templateCategory) {
        List<String> list = new ArrayList<>();
        FileStore fileStore = FileStore.getInstance(context);
        if (templateCategory instanceof AssetTemplateCategory) {
            List<File> templateFiles = fileStore.listFiles(((AssetTemplateCategory) templateCategory).assetPath);
            for (File file : templateFiles) {
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }


    /**
     * Each map becomes one GSONCategory, in the same order. The casts rely on title being a
     * string, templates being a list of strings and position being a whole number, which Realtime
     * Database returns as Long.
     */
    public final List<GSONCategory> toGsonCategories(List<Map<String, Object>> data) {
        List<GSONCategory> gsonCategories = new ArrayList<>();
        GSONCategory gsonCategory;
        for (Map<String, Object> item : data) {
            gsonCategory = new GSONCategory();
            gsonCategory.setTitle((String) item.get("title"));
            gsonCategory.setTemplates((List<String>) item.get("templates"));
            if (item.get("position") == null) {
                // A category without a position takes Long.MAX_VALUE, the largest possible value,
                // so an ascending sort by position puts it after every category that has one.
                gsonCategory.setPosition(Long.MAX_VALUE);
            } else {
                gsonCategory.setPosition((Long) item.get("position"));
            }
            gsonCategories.add(gsonCategory);
        }

        return gsonCategories;
    }

    public interface TemplateTreeCallback {
        void onSuccess(List<GSONCategory>  gsonCategories );
        void onError(String s);
    }


    public interface TemplateListCallback {
        void onSuccess(List<Template> list);
        void onError(String s);
    }

    public interface BannerDownloadCallback {
        void onResult(boolean isSuccess);
    }
}
