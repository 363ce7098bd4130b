package com.solvenor.postermaker.model.template;

/** A cloud template of the banner collection, stored under banner_maker/template/template. */
public class CloudBanner extends CloudTemplate {
    public CloudBanner(CloudTemplateCategory category, String name) {
        super(category, name);
    }
}
