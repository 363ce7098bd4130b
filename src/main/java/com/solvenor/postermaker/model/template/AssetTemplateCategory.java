package com.solvenor.postermaker.model.template;

/** A bundled category: assetPath is its folder relative to the app's storage root. */
public class AssetTemplateCategory extends TemplateCategory {
    public String assetPath;

    public AssetTemplateCategory(String title, String assetPath) {
        super(title);
        this.assetPath = assetPath;
    }
}
