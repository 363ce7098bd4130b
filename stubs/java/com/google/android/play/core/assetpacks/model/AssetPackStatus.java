package com.google.android.play.core.assetpacks.model;

/** Stand-in for the pack status codes. */
public @interface AssetPackStatus {
    int COMPLETED = 4;
    int WAITING_FOR_WIFI = 7;
    int NOT_INSTALLED = 8;
}
