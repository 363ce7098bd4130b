package com.solvenor.postermaker.model.template;

/**
 * A template shown in the gallery. position is its index in its list, written on every bind; the
 * first four of a cloud list are free.
 */
public abstract class Template {
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
