package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.LocalRemote;

/**
 * Stand-in manager: a pack is installed when asset_packs/NAME/assets exists in the local remote
 * folder. fetch reports each pack's state to the registered listeners.
 */
class LocalAssetPackManager implements AssetPackManager {
    private final List<AssetPackStateUpdateListener> listeners = new ArrayList<>();

    private static File assetsDir(String packName) {
        File root = LocalRemote.root();
        File dir = root == null ? null : new File(root, "asset_packs/" + packName + "/assets");
        return dir != null && dir.isDirectory() ? dir : null;
    }

    @Override
    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    @Override
    public Task<AssetPackStates> fetch(List<String> packNames) {
        // Nothing is downloaded, unlike Play, which reports progress as a pack arrives; each
        // listener gets one final state per pack, posted after the returned task has already
        // completed.
        AssetPackStates states = states(packNames);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AssetPackState state : states.packStates().values()) {
                for (AssetPackStateUpdateListener listener : new ArrayList<>(listeners)) {
                    listener.onStateUpdate(state);
                }
            }
        });
        return Tasks.forResult(states);
    }

    @Override
    public AssetPackLocation getPackLocation(String packName) {
        File dir = assetsDir(packName);
        if (dir == null) {
            return null;
        }
        return new AssetPackLocation() {
            @Override
            public String assetsPath() {
                return dir.getAbsolutePath();
            }
        };
    }

    @Override
    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        return Tasks.forResult(states(packNames));
    }

    private static AssetPackStates states(List<String> packNames) {
        Map<String, AssetPackState> map = new HashMap<>();
        for (String name : packNames) {
            map.put(name, state(name, assetsDir(name)));
        }
        return new AssetPackStates() {
            @Override
            public Map<String, AssetPackState> packStates() {
                return map;
            }
        };
    }

    private static AssetPackState state(String name, File dir) {
        // Sizes are the folder's current bytes, so downloaded and total are always equal; an
        // absent pack gives 0 and NOT_INSTALLED rather than a pending state.
        long size = dir == null ? 0 : folderSize(dir);
        return new AssetPackState() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public int status() {
                return dir == null ? AssetPackStatus.NOT_INSTALLED : AssetPackStatus.COMPLETED;
            }

            @Override
            public int errorCode() {
                return 0;
            }

            @Override
            public long bytesDownloaded() {
                return size;
            }

            @Override
            public long totalBytesToDownload() {
                return size;
            }

            @Override
            public int transferProgressPercentage() {
                return dir == null ? 0 : 100;
            }
        };
    }

    private static long folderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }
}
