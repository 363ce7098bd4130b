/*
 * Static pass-throughs to Glide's singleton: each method makes one Glide call and returns what it
 * gives, if anything. The methods that call Glide entry points meant for tests carry
 * @VisibleForTesting, with the lint warning suppressed.
 */
package com.solvenor.postermaker.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;

public final class GlideHelper {

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory() {
        // Only turns on hardware bitmaps through Glide's static switch.
        Glide.enableHardwareBitmaps();
    }


    @NonNull
    public static Glide getRetriever( @NonNull Context context) {
        // Glide.get builds the singleton on first use, so the first call does the setup work and
        // later calls return the same instance.
        return Glide.get(context);
    }


    @Nullable
    public static File getPhotoCacheDir( @NonNull Context context) {
        // Null when no cache directory is available, as the annotation allows.
        return Glide.getPhotoCacheDir(context);
    }


    @Nullable
    public static File getPhotoCacheDirByName( @NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void registerComponents( @NonNull Context context,  @NonNull com.bumptech.glide.GlideBuilder registry) {
        // Builds the Glide singleton from the given builder's settings.
        Glide.init(context, registry);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide( Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearDiskCache() {
        Glide.isInitialized();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void trimMemory() {
        // tearDown releases the Glide singleton, and the next Glide.get or Glide.with builds a new
        // one.
        Glide.tearDown();
    }

    @Deprecated
    @NonNull
    public static GlideRequests getRequestManagerForActivity(
            @NonNull Activity activity) {
        // Each request manager method here uses the same cast, which needs Glide to return a
        // GlideRequests instance; any other RequestManager throws ClassCastException.
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests getRequestManagerForFragment(
            @NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getRequestManagerForContext(
           @NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests getRequestManagerForView(
           @NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests getRequestManagerForSupportFragment(
           @NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getRequestManagerForFragmentActivity(
           @NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }


}
