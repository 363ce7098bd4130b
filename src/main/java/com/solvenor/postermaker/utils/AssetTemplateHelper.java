package com.solvenor.postermaker.utils;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.solvenor.postermaker.model.template.CloudTemplate;

/**
 * Helper class for managing asset templates.
 * Provides methods to fetch and retrieve template paths from an asset pack.
 * Extends {@link AssetPackHelper} to handle asset pack operations.
 */
public class AssetTemplateHelper extends AssetPackHelper {

    /**
     * Must match the asset pack's delivered name; otherwise getPackLocation finds nothing and
     * every path lookup returns null.
     */
    public static final String PACK_NAME = "asset_template";
    /**
     * Kept apart from AssetPackHelper.instance, so getInstance and getTemplateHelper return
     * different objects.
     */
    public static AssetTemplateHelper templateInstance;

    /**
     * Constructor for the template asset pack helper.
     * @param context the application context.
     */
    public AssetTemplateHelper(Context context) {
        super(context);
    }

    /**
     * Returns the singleton instance of {@link AssetTemplateHelper}.
     * @param context the application context.
     * @return the singleton instance.
     */
    public static AssetTemplateHelper getTemplateHelper(Context context) {
        // Only the first call's context is used.
        if (templateInstance == null) {
            templateInstance = new AssetTemplateHelper(context);
        }
        return templateInstance;
    }

    /**
     * Fetches the asset pack containing the templates.
     * @param listener a listener to observe state updates of the asset pack.
     */
    public void fetchTemplatePack(AssetPackStateUpdateListener listener) {
        // Returns without fetching when the pack is already on disk, and the listener is not
        // registered in that case.
        fetchPack(PACK_NAME, listener);
    }

    /**
     * Retrieves the file path for a specific {@link CloudTemplate}.
     * @param cloudTemplate the template object containing metadata.
     * @return the file path of the template in the asset pack, or null if not found.
     */
    public String getTemplatePath(CloudTemplate cloudTemplate) {
        return getTemplatePathInPack(PACK_NAME, cloudTemplate);
    }

    /**
     * Retrieves the file path for a specific {@link CloudTemplate} within the given asset pack.
     * @param packName the name of the asset pack.
     * @param cloudTemplate the template object containing metadata.
     * @return the file path of the template in the asset pack, or null if not found.
     */
    public final String getTemplatePathInPack(String packName, CloudTemplate cloudTemplate) {
        // The path is relative to the pack's assets folder, e.g. "sale/t1.json". The result is
        // null when the pack or the file is absent.
        String fileName = cloudTemplate.getCategory().folder + "/" + cloudTemplate.getName();
        return getPackFilePath(packName, fileName);
    }
}
