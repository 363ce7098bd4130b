package com.solvenor.postermaker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;

/** Android version checks and the few helpers that depend on them. */
public final class AndroidVersions {
    private AndroidVersions() {
    }

    public static boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isScopedStorage() {
        return isAtLeastQ();
    }

    public static boolean isAndroid11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid13OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** 13 and above read images through READ_MEDIA_IMAGES. */
    public static boolean usesMediaImagesPermission() {
        return isAndroid13OrAbove();
    }

    /** 11 and 12 only read storage; below 11 the app also writes it. */
    public static boolean usesReadOnlyStoragePermission() {
        return isAndroid11OrAbove() && !isAndroid13OrAbove();
    }

    /** A category title with its first letter upper-case. */
    public static String formatTitle(String title) {
        if (title == null || title.isEmpty()) {
            return title;
        }
        return Character.toUpperCase(title.charAt(0)) + title.substring(1);
    }

    /** Shares the app's store link through the system chooser. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with)));
    }

    /** Explains why a permission is needed; OK runs onAccept, which asks for it. */
    public static void showPermissionRationale(Activity activity, Runnable onAccept) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.request_permission)
                .setMessage(R.string.request_permission_explain)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onAccept.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
