package com.google.android.play.core.assetpacks;

/** Stand-in for the asset pack state listener. */
public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
