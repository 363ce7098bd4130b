package com.solvenor.postermaker.model.template;

import java.util.ArrayList;
import java.util.List;

/** A titled group of templates; templates holds the names or paths its kind uses. */
public abstract class TemplateCategory {
    public String title;
    private List<String> templates = new ArrayList<>();

    protected TemplateCategory(String title) {
        this.title = title;
    }

    public List<String> getTemplates() {
        return templates;
    }

    public void setTemplates(List<String> templates) {
        this.templates = templates;
    }
}
