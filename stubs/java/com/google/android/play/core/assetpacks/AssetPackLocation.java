package com.google.android.play.core.assetpacks;

/** Stand-in for where a pack lies on disk. */
public abstract class AssetPackLocation {
    public abstract String assetsPath();
}
