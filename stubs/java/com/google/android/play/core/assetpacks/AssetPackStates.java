package com.google.android.play.core.assetpacks;

import java.util.Map;

/** Stand-in for the states of several packs. */
public abstract class AssetPackStates {
    public abstract Map<String, AssetPackState> packStates();
}
