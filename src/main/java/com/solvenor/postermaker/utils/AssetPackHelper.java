/*
 * Wraps the Play asset pack manager for downloadable packs. fetchPack first asks getPackFilePath
 * whether the pack is already on disk, and requests a download only when it is not.
 * checkPackStatus queries pack states asynchronously and hands the finished task to logPackState.
 * One lazily created instance is shared through a static field, while isNetworkConnected stands
 * alone.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

/**
 * Utility class for managing and fetching asset packs for the app.
 * This class provides methods to fetch assets from Google Play asset packs,
 * check the network status, inspect pack states, and more.
 */
public class AssetPackHelper {

    public static final String TAG = "AssetPackUtils";

    public final AssetPackManager assetPackManager;
    public static AssetPackHelper instance;

    public AssetPackHelper(Context context) {
        // The manager is bound to the context given to the first constructor call.
        assetPackManager = AssetPackManagerFactory.getInstance(context);
    }

    /**
     * Only the first caller's context is used; later calls return the same object whatever context
     * they pass.
     */
    public static AssetPackHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AssetPackHelper(context);
        }
        return instance;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        // Only Wi-Fi and mobile count as connected, so an active network of any other type returns
        // false.
        return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    @SuppressWarnings("unused")
    public static void logPackState(String packName, Task<AssetPackStates> task) {
        try {
            // getResult throws when the task failed, and the catch below swallows that.
            AssetPackStates packStates = task.getResult();
            AssetPackState packState = packStates.packStates().get(packName);
            // A pack missing from the returned map ends the method silently.
            if (packState == null) return;

            StringBuilder sb = new StringBuilder();
            if (packState.status() == AssetPackStatus.WAITING_FOR_WIFI) {
                long totalBytes = packState.totalBytesToDownload();
                if (totalBytes > 0) {
                    @SuppressWarnings("unused")
                    long megabytes = totalBytes / 1048576L;
                }
            }
            sb.append("status: ").append(packState.status())
                    .append(", name: ").append(packState.name())
                    .append(", errorCode: ").append(packState.errorCode())
                    .append(", bytesDownloaded: ").append(packState.bytesDownloaded())
                    .append(", totalBytesToDownload: ").append(packState.totalBytesToDownload())
                    .append(", transferProgressPercentage: ").append(packState.transferProgressPercentage());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void fetchPack(String packName, AssetPackStateUpdateListener listener) {
        // An empty filename makes the check target the pack's assets folder itself, so an
        // installed pack skips both listener registration and the fetch.
        if (getPackFilePath(packName, "") != null) {
            return;
        }
        if (listener != null) {
            // The listener is registered before fetch so it can receive updates from this request.
            assetPackManager.registerListener(listener);
        }
        List<String> packNames = new ArrayList<>();
        packNames.add(packName);
        assetPackManager.fetch(packNames);
    }

    @SuppressWarnings({"unused"})
    public String getPackFilePath(String packName, String filename) {
        AssetPackLocation assetPackLocation = assetPackManager.getPackLocation(packName);
        // A null location means the pack is not present on the device.
        if (assetPackLocation == null) {
            return null;
        }
        String assetsFolderPath = assetPackLocation.assetsPath();
        String assetPath = FilenameUtils.concat(assetsFolderPath, filename);
        File assetFile = new File(assetPath);
        // The resolved path is returned only if that file or folder actually exists.
        if (!assetFile.exists()) {
            return null;
        }
        return assetPath;
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public void checkPackStatus(String packName) {
        // The query is asynchronous, and logging runs only once the task completes.
        assetPackManager.getPackStates(Collections.singletonList(packName))
                .addOnCompleteListener(task -> logPackState(packName, task));
    }
}
