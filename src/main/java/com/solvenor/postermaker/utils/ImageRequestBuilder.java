/*
 * Wraps Glide's RequestBuilder so that every chained setter hands back an ImageRequestBuilder
 * rather than the base type, which lets a chain like load(uri).centerCrop().priority(p) keep this
 * class's type to the end. Apart from getDownloadOnlyRequest, each override only calls the same
 * superclass method and casts its result back. No fields or extra logic are added, so all request
 * state lives in RequestBuilder. One constructor binds a new builder to a Glide instance, a
 * RequestManager, a result class and a Context. The copying constructor starts from another
 * builder's state with a new result class, which is how getDownloadOnlyRequest switches to File.
 */
package com.solvenor.postermaker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * TranscodeType is the type the finished request delivers to its target, such as Drawable, Bitmap
 * or File; it is fixed at construction, and only a new builder can change it.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copying constructor: the new builder produces transcodeClass and takes its starting state
     * from other. getDownloadOnlyRequest uses it to change the result type of an existing chain.
     */
    public ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
                               @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }
    /**
     * Always yields a builder for File, whatever TranscodeType this builder has. This covariant
     * return is allowed because it overrides the superclass method. The new builder is first
     * seeded from this one, and RequestBuilder.DOWNLOAD_ONLY_OPTIONS is then applied on top through c. Swapping those
     * two steps would apply J0 to a builder that does not exist yet.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> getDownloadOnlyRequest() {
        return new ImageRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }
    /**
     * Entry point for a fresh builder: glide and requestManager come from the caller, cls fixes
     * TranscodeType, and all four values are passed to the superclass unchanged.
     */
    public ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Every cast in this class holds only when the superclass returns this builder or a copy of
     * the same runtime class; any other RequestBuilder would throw ClassCastException at the cast.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Replaces any listeners set earlier with this one, and null leaves none; addListener
        // keeps the earlier ones.
        return (ImageRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        // Appends to the listeners already set, so two calls register both; a null listener adds
        // nothing.
        return (ImageRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Each load overload sets the request's model; calling load again replaces the earlier
        // model, so only the last one before the request starts is used.
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer num) {
        // num must be a raw or drawable resource id, as its annotations state.
        return (ImageRequestBuilder<TranscodeType>) super.load(num);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable Object obj) {
        // For model types with no typed overload; which loader reads the model is chosen when the
        // request runs, from the model's runtime class.
        return (ImageRequestBuilder<TranscodeType>) super.load(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable String str) {
        return (ImageRequestBuilder<TranscodeType>) super.load(str);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable URL url) {
        // Deprecated to match the superclass; the String and Uri overloads accept the same
        // address.
        return (ImageRequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> load(@Nullable byte[] bArr) {
        // bArr holds encoded image data, for example the full contents of a PNG file, not raw
        // pixels.
        return (ImageRequestBuilder<TranscodeType>) super.load(bArr);
    }

    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> lock() {
        // Once the builder is locked, further option changes on it are rejected; clone() gives an
        // editable copy.
        return (ImageRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> autoClone() {
        // Locks the builder and turns on auto-cloning, so each later option call returns a changed
        // copy and this builder stays as it was.
        return (ImageRequestBuilder<TranscodeType>) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        // Required transformation: a decoded type with no matching transformation makes the load
        // fail, unlike optionalCenterCrop. Example: a 400x200 image going into a 100x100 target is
        // scaled to 200x100, and then the middle 100x100 is kept.
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> centerInside() {
        // Scales down to fit inside the target but never up; a 50x50 image in a 100x100 target
        // stays 50x50.
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        // Crops to a centered circle whose diameter is the smaller target side; it is required in
        // the same way as centerCrop.
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        // The copy is independent of this builder, which is how a locked or shared builder is
        // changed without affecting its other users.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> transform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        // Applies transformation only to resources of class cls; it is required in the same way as
        // centerCrop.
        return (ImageRequestBuilder<TranscodeType>) super.transform(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... arr) {
        // The transformations run in the order given, as one combined transformation: transform(a,
        // b) applies a, then applies b to a's output.
        return (ImageRequestBuilder<TranscodeType>) super.transform(arr);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... arr) {
        return (ImageRequestBuilder<TranscodeType>) super.transforms(arr);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded Bitmaps out of the hardware config, so their pixels can be read or drawn
        // onto a software Canvas.
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        // Animated resources such as GIFs are decoded without animation.
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        // Drops every transformation set earlier in the chain, including those from centerCrop or
        // fitCenter; a transform call after this one adds new ones.
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        // Scales to fit inside the target while keeping the aspect ratio, up or down; a 400x200
        // image in a 100x100 target becomes 100x50.
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.theme(theme);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Values set in options replace those on this builder; values that options leaves unset
        // are kept.
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> cls) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(cls);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> thumbnail(float f) {
        // Loads a second, scaled copy of the same model as a thumbnail; 0.25f with a 400x400
        // target loads 100x100 first.
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(f);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        // builder runs alongside the main request, and its result is shown until the main one
        // finishes; null removes the thumbnail.
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> list) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(list);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders) {
        // Declared final because @SafeVarargs is allowed only on methods that cannot be
        // overridden.
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(builders);
    }

    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
        // builder starts only if this request fails; null removes it.
        return (ImageRequestBuilder<TranscodeType>) super.error(builder);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(Object obj) {
        // Shorthand for an error request that loads obj with this builder's settings; null removes
        // the error request.
        return (ImageRequestBuilder<TranscodeType>) super.error(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Shown when the model is null, whereas error is shown when a load fails.
        return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // If no fallback is set, this drawable is also shown for a null model.
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        // PREFER_RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 1000x1000 Bitmap
        // drops from 4,000,000 to 2,000,000 bytes when the image has no alpha.
        return (ImageRequestBuilder<TranscodeType>) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long frameUs) {
        // frameUs is in microseconds: 2000000 decodes the video frame at two seconds.
        return (ImageRequestBuilder<TranscodeType>) super.frame(frameUs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> override(int size) {
        // Same as override(size, size); 256 requests 256x256.
        return (ImageRequestBuilder<TranscodeType>) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        // Loads at this size instead of the target view's measured size.
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int timeoutMs) {
        // Timeout for HTTP fetches, in milliseconds.
        return (ImageRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        // key becomes part of the cache key, so changing it makes earlier cached results miss and
        // the image load again.
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float f) {
        // f scales the target size: 0.5f with a 200x100 target loads at 100x50.
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality from 0 to 100, used when Bitmaps are encoded, for example for the disk cache; it
        // matters only for lossy formats.
        return (ImageRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // When true, a cache miss fails the load instead of fetching from the source.
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Unlike centerCrop, resource types with no matching transformation load unchanged instead
        // of failing; the other optional methods below behave the same way.
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

}
