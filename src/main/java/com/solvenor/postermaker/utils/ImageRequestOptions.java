/*
 * Extends Glide's RequestOptions so that every setter returns ImageRequestOptions, and adds static
 * factories that start from a new instance and set one option, ready to pass to a request's apply.
 * Most factories build a fresh object on each call. fitCenterTransform, centerCropTransform,
 * centerInsideTransform, noAnimation, circleCropTransform and noTransformation instead build their
 * options once, keep them in a public static field and hand that same instance to every later
 * caller. autoClone on that instance means chained changes produce copies rather than editing the
 * shared one. The overrides call the superclass method and cast its result back.
 */
package com.solvenor.postermaker.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Declared final, so no subclass exists and each override's cast targets exactly this class; the
 * casts still need the superclass to return this object or a copy of it.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideDimension(int size){
        // size is used for both sides: 300 requests 300x300.
        return new ImageRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideSize(int width, int height){
        // Requests exactly width x height pixels, whatever the target's own size.
        return new ImageRequestOptions().override(width,height);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofPlaceholderResource(@DrawableRes int resourceId){
        // Shown from the start of the load until a result or an error drawable replaces it.
        return new ImageRequestOptions().placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofPlaceholderDrawable(@Nullable Drawable drawable){
        return new ImageRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofTransformation(@NonNull Transformation<Bitmap> transformation){
        // Required transformation: a load whose decoded type has no matching transformation fails.
        return new ImageRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofPriority(@NonNull Priority priority){
        return new ImageRequestOptions().priority(priority);
    }

    /**
     * Cache for fitCenterTransform, null until its first call; because the field is public and
     * writable, setting it to null makes the next call build a new instance.
     */
    public static ImageRequestOptions fitCenterOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions fitCenterTransform(){
        // The first call builds the options, and every later call returns that same object.
        if (fitCenterOptions == null){
            // Applies centerCrop and then autoClone, so a caller that chains more options onto
            // this shared instance gets a changed copy while the cached object stays as built.
            fitCenterOptions = new ImageRequestOptions().centerCrop().autoClone();
        }
        return fitCenterOptions;
    }
    /**
     * Built the same way as fitCenterOptions, but from centerInside() instead of centerCrop(). It is also shared by
     * every caller once built.
     */
    public static ImageRequestOptions centerCropOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions centerCropTransform(){
        if (centerCropOptions == null){
            // autoClone serves the same purpose here as in fitCenterTransform.
            centerCropOptions = new ImageRequestOptions().centerInside().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofSignature(@NonNull Key key){
        // key joins the cache key, so a new key makes earlier cached results miss.
        return new ImageRequestOptions().signature(key);
    }

    /**
     * Built the same way as fitCenterOptions, but from circleCrop(). It is also shared across callers.
     */
    public static ImageRequestOptions centerInsideOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions centerInsideTransform(){
        if (centerInsideOptions == null){
            centerInsideOptions = new ImageRequestOptions().circleCrop().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha){
        // alpha is passed to sizeMultiplier: 0.5f with a 200x100 target loads at 100x50, and 1.0f
        // keeps the full size.
        return new ImageRequestOptions().sizeMultiplier(alpha);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofSkipMemoryCache(boolean skip){
        // When true, requests using these options bypass the memory cache; disk caching is not
        // affected.
        return new ImageRequestOptions().skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofResourceClass(@NonNull Class<?> clazz){
        // clazz is the resource class decoded before transcoding, for example Bitmap.
        return new ImageRequestOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofTimeout(@IntRange(from = 0) int milliseconds){
        // milliseconds is the HTTP timeout.
        return new ImageRequestOptions().timeout(milliseconds);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofDownsample(@NonNull DiskCacheStrategy strategy){
        // Takes a DiskCacheStrategy and sets which data is written to and read from the disk
        // cache.
        return new ImageRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofDiskCacheStrategy(@NonNull DownsampleStrategy strategy){
        // Takes a DownsampleStrategy and sets how the source is scaled down while decoding.
        return new ImageRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofCompressFormat(@NonNull Bitmap.CompressFormat format){
        return new ImageRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofCompressQuality(@IntRange(from = 0, to = 100) int quality){
        // quality from 0 to 100 applies to lossy formats such as JPEG and WEBP; PNG output ignores
        // it.
        return new ImageRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofErrorResource(@DrawableRes int resourceId){
        // Shown when the load fails, and for a null model if no fallback is set.
        return new ImageRequestOptions().error(resourceId);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofErrorDrawable(@Nullable Drawable drawable){
        return new ImageRequestOptions().error(drawable);
    }

    /**
     * Built the same way as fitCenterOptions, but from fitCenter(). It is also shared by every caller once
     * built.
     */
    public static ImageRequestOptions dontAnimateOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions noAnimation(){
        if (dontAnimateOptions == null){
            // Applies fitCenter and then autoClone; like the other cached options, the object
            // built on the first call is shared with every later caller.
            dontAnimateOptions = new ImageRequestOptions().fitCenter().autoClone();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofDecodeFormat(@NonNull DecodeFormat format){
        return new ImageRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofFrameTime(@IntRange(from = 0) long frameUs){
        // frameUs is in microseconds: 1500000 selects the video frame at 1.5 seconds.
        return new ImageRequestOptions().frame(frameUs);
    }

    /**
     * Built the same way as fitCenterOptions, but from dontAnimate(). It is also shared by every caller once
     * built.
     */
    public static ImageRequestOptions circleCropOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions circleCropTransform(){
        if (circleCropOptions == null){
            // Loads using these options show GIFs and other animated images without animation.
            circleCropOptions = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * Built the same way as fitCenterOptions, but from dontTransform(). It is also shared by every caller once
     * built.
     */
    public static ImageRequestOptions noTransformationOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions noTransformation(){
        if (noTransformationOptions == null){
            // Loads using these options drop every transformation applied before them in the
            // chain.
            noTransformationOptions = new ImageRequestOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    @CheckResult
    @NonNull
    public static <T> ImageRequestOptions ofOption(@NonNull Option<T> option,
                                                   @NonNull T value){
        // value is stored under option; a later set with the same option replaces it.
        return new ImageRequestOptions().set(option, value);
    }

    @Override
    @NonNull
    public ImageRequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    @Override
    @NonNull
    public ImageRequestOptions autoClone() {
        // Locks these options and turns on auto-cloning, which the cached factories rely on to
        // keep their shared instances unchanged.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions useAnimationPool(boolean flag) {
        return (ImageRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        // The copy is unlocked and does not auto-clone, so it can be edited freely even when it is
        // made from one of the cached instances.
        return (ImageRequestOptions) super.clone();
    }

    /**
     * Applies only to resources of class clazz; it is required, so a missing match fails the load.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.transform(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.optionalTransform(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap>... arr) {
        // Declared final because @SafeVarargs is allowed only on methods that cannot be
        // overridden; the transformations run in the order given.
        return (ImageRequestOptions) super.transform(arr);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... arr) {
        // Same effect as the varargs transform above.
        return (ImageRequestOptions) super.transforms(arr);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions disallowHardwareConfig() {
        // Keeps decoded Bitmaps out of the hardware config so their pixels can be read.
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Settings made in options replace those here; settings it leaves unset are kept.
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions decode(@NonNull Class<?> cls) {
        return (ImageRequestOptions) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@Nullable Drawable drawable) {
        // Shown when the model is null, whereas error covers a failed load.
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions error(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions error(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions skipMemoryCache(boolean flag) {
        return (ImageRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions format(@NonNull DecodeFormat format) {
        // PREFER_RGB_565 stores 2 bytes per pixel instead of 4, halving a 1000x1000 Bitmap from
        // 4,000,000 to 2,000,000 bytes when the image has no alpha.
        return (ImageRequestOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions frame(@IntRange(from = 0) long frameUs) {
        return (ImageRequestOptions) super.frame(frameUs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions override(int size) {
        // Same as override(size, size).
        return (ImageRequestOptions) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions timeout(@IntRange(from = 0) int timeoutMs) {
        // Timeout in milliseconds for HTTP fetches.
        return (ImageRequestOptions) super.timeout(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // DiskCacheStrategy.NONE neither reads nor writes the disk cache for these options.
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y t) {
        return (ImageRequestOptions) super.set(option, t);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions priority(@NonNull Priority priority) {
        // Higher-priority requests are started before lower ones when several are waiting.
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions signature(@NonNull Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float f) {
        // f scales the target size within 0.0 to 1.0: 0.25f on a 400x400 target loads 100x100.
        return (ImageRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Format used when Bitmaps are encoded, for example for the disk cache.
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
        // When true, a cache miss fails the load instead of fetching from the source.
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterCrop() {
        // Unlike centerCrop, resource types with no matching transformation load unchanged instead
        // of failing; the other optional methods below work the same way.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

}
