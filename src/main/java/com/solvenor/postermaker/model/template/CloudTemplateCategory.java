package com.solvenor.postermaker.model.template;

/** A cloud category: folder names its storage and disk folder; position orders the list. */
public class CloudTemplateCategory extends TemplateCategory {
    public String folder;
    public long position;
    public final boolean banner;

    public CloudTemplateCategory(String title, String folder, long position, boolean banner) {
        super(title);
        this.folder = folder;
        this.position = position;
        this.banner = banner;
    }
}
