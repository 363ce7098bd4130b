/*
 * Lazily created shared instance holding one enabled flag, false until a caller sets it.
 */
package com.solvenor.postermaker.utils;

public class SessionState {
    public boolean enabled;
    public static SessionState instance;

    public static SessionState getInstance(){
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
