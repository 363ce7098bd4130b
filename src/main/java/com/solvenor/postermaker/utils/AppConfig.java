package com.solvenor.postermaker.utils;

/** Values from remote config that the screens read: whether the yearly discount may be offered. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public boolean showDiscount;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
