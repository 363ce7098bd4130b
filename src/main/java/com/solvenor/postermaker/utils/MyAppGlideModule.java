/*
 * Glide configuration hook that registers on the Registry passed to registerComponents a factory,
 * FirebaseImageLoader.Factory, for loading StorageReference models as InputStream data.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.google.firebase.storage.StorageReference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;

import java.io.InputStream;


@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide builder, Registry registry) {
        registry.append(StorageReference.class, InputStream.class,
                new FirebaseImageLoader.Factory());
    }
}
