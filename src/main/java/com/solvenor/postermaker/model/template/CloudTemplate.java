package com.solvenor.postermaker.model.template;

/**
 * A template in cloud storage: downloaded as zipName from its category's folder and unzipped into
 * a folder called name; previewPath is its thumbnail under the templates root.
 */
public class CloudTemplate extends Template {
    private final CloudTemplateCategory category;
    private final String name;

    public CloudTemplate(CloudTemplateCategory category, String name) {
        this.category = category;
        this.name = name;
    }

    public CloudTemplateCategory getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getZipName() {
        return name + ".zip";
    }

    public String getPreviewPath() {
        return category.folder + "/" + name + ".webp";
    }
}
