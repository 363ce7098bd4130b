package com.solvenor.postermaker.model;

import android.net.Uri;

/** An exported poster image in the gallery: its MediaStore id, name and content Uri. */
public class DesignItem {
    public long id;
    public String name;
    public Uri uri;
    public boolean selected;

    public DesignItem(long id, String name, Uri uri, boolean selected) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.selected = selected;
    }
}
