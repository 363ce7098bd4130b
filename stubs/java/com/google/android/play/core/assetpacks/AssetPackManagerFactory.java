package com.google.android.play.core.assetpacks;

import android.content.Context;

/**
 * Stand-in for Play Asset Delivery: packs are folders asset_packs/NAME/assets in the local remote
 * folder (stubs.LocalRemote).
 */
public final class AssetPackManagerFactory {
    private AssetPackManagerFactory() {
    }

    public static AssetPackManager getInstance(Context context) {
        return new LocalAssetPackManager();
    }
}
