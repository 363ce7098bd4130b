/*
 * Holds one cloud category's title, list position and template names as private fields behind
 * plain getters and setters.
 */
package com.solvenor.postermaker.model.template;

import java.util.List;

/** A cloud category as stored in the template tree and in banner_template.json. */
public class GSONCategory {
    private String title;
    /**
     * Has no initializer, so getTemplates returns null until setTemplates or the reader fills it.
     */
    private List<String> templates;
    private long position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTemplates() {
        return templates;
    }

    public void setTemplates(List<String> templates) {
        this.templates = templates;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
