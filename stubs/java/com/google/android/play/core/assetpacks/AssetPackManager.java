package com.google.android.play.core.assetpacks;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Stand-in for Play Asset Delivery's manager. */
public interface AssetPackManager {
    /**
     * Unlike the Play interface, no unregisterListener here.
     */
    void registerListener(AssetPackStateUpdateListener listener);

    Task<AssetPackStates> fetch(List<String> packNames);

    AssetPackLocation getPackLocation(String packName);

    Task<AssetPackStates> getPackStates(List<String> packNames);
}
