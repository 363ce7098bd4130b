/*
 * Glide configuration hook that registers on the Registry passed to b a factory, b9.a_2.a_3, for
 * loading StorageReference models as InputStream data.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.google.firebase.storage.StorageReference;

import j8.a_2;

import java.io.InputStream;

import o7.c_2;

@c_2
public class MyAppGlideModule extends a_2 {
    @Override
    public void b(Context context, com.bumptech.glide.c_2 builder, Registry registry) {
        registry.a(StorageReference.class, InputStream.class,
                new b9.a_2.a_3());
    }
}
