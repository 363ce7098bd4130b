package com.solvenor.postermaker.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import e.l1_2;
import e.o0_2;
import e.q0_2;

import java.io.File;

/**
 * Static pass-throughs to Glide entry points.
 */
public final class GlideHelper {

    /**
     * SuppressLint hides the lint warning for calling members annotated as visible for tests.
     */
    @SuppressLint("VisibleForTests")
    @l1_2
    public static void clearMemory() {
        Glide.d();
    }


    @o0_2
    public static Glide getRetriever( @o0_2 Context context) {
        return Glide.e(context);
    }


    @q0_2
    public static File getPhotoCacheDir( @o0_2 Context context) {
        return Glide.l(context);
    }


    @q0_2
    public static File getPhotoCacheDirByName( @o0_2 Context context, @o0_2 String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @l1_2
    public static void registerComponents( @o0_2 Context context,  @o0_2 com.bumptech.glide.GlideBuilder registry) {
        // Hands a GlideBuilder to Glide.init, which takes effect only if called before Glide is
        // first used.
        Glide.init(context, registry);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @l1_2
    public static void initGlide( Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @l1_2
    public static void clearDiskCache() {
        Glide.u();
    }

    @SuppressLint("VisibleForTests")
    @l1_2
    public static void trimMemory() {
        Glide.z();
    }

    @Deprecated
    @o0_2
    public static GlideRequests getRequestManagerForActivity(
            @o0_2 Activity activity) {
        // The casts to GlideRequests throw ClassCastException unless Glide is configured to return
        // GlideRequests instances.
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @o0_2
    public static GlideRequests getRequestManagerForFragment(
            @o0_2 Fragment fragment) {
        // This overload takes the platform android.app.Fragment. The support-library fragment has
        // its own method below.
        return (GlideRequests) Glide.with(fragment);
    }

    @o0_2
    public static GlideRequests getRequestManagerForContext(
           @o0_2 Context context) {
        return (GlideRequests) Glide.F(context);
    }

    @o0_2
    public static GlideRequests getRequestManagerForView(
           @o0_2 View view) {
        return (GlideRequests) Glide.with(view);
    }

    @o0_2
    public static GlideRequests getRequestManagerForSupportFragment(
           @o0_2 androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @o0_2
    public static GlideRequests getRequestManagerForFragmentActivity(
           @o0_2 FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }


}
