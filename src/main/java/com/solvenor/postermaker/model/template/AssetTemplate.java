package com.solvenor.postermaker.model.template;

/** A bundled template: assetPath is the absolute path of its folder in app storage. */
public class AssetTemplate extends Template {
    public String assetPath;

    public AssetTemplate(String assetPath) {
        this.assetPath = assetPath;
    }
}
