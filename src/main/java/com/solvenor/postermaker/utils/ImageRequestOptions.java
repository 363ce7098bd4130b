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
 * Subclass of RequestOptions that re-declares each inherited chaining method with this class as
 * its return type, so a chain begun from one of the static factories stays typed as
 * ImageRequestOptions to its end. Every override only calls the superclass and casts. The cast
 * holds only while the superclass returns this object or a copy of it; any other object would
 * throw ClassCastException.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each non-cached factory starts from a new instance, so callers can keep chaining on the
     * result without touching options held elsewhere.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideDimension(int size){
        return new ImageRequestOptions().C0(size);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideSize(int width, int height){
        return new ImageRequestOptions().D0(width,height);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofPlaceholderResource(@DrawableRes int resourceId){
        return new ImageRequestOptions().E0(resourceId);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofPlaceholderDrawable(@Nullable Drawable drawable){
        return new ImageRequestOptions().F0(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofTransformation(@NonNull Transformation<Bitmap> transformation){
        return new ImageRequestOptions().V0(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofPriority(@NonNull Priority priority){
        return new ImageRequestOptions().G0(priority);
    }

    /**
     * Built on the first call to fitCenter, then handed to every later caller as the same shared
     * object. The field is public, so setting it to null makes the next call build a fresh one.
     */
    public static ImageRequestOptions fitCenterOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions fitCenter(){
        if (fitCenterOptions == null){
            fitCenterOptions = new ImageRequestOptions().j().h();
        }
        return fitCenterOptions;
    }
    /**
     * Built the same way as fitCenterOptions, but from k() instead of j(). It is also shared by
     * every caller once built.
     */
    public static ImageRequestOptions centerCropOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions centerCrop(){
        if (centerCropOptions == null){
            centerCropOptions = new ImageRequestOptions().k().h();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofSignature(@NonNull Key key){
        return new ImageRequestOptions().N0(key);
    }

    /**
     * Built the same way as fitCenterOptions, but from m(). It is also shared across callers.
     */
    public static ImageRequestOptions centerInsideOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions centerInside(){
        if (centerInsideOptions == null){
            centerInsideOptions = new ImageRequestOptions().m().h();
        }
        return centerInsideOptions;
    }

    /**
     * The 0.0 to 1.0 range is only checked by lint. Nothing here rejects an out-of-range alpha
     * before passing it on.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions ofAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha){
        return new ImageRequestOptions().O0(alpha);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofSkipMemoryCache(boolean skip){
        return new ImageRequestOptions().P0(skip);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofResourceClass(@NonNull Class<?> clazz){
        return new ImageRequestOptions().o(clazz);
    }

    /**
     * A negative timeout is flagged only by lint. It is passed to R0 unchanged.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions ofTimeout(@IntRange(from = 0) int milliseconds){
        return new ImageRequestOptions().R0(milliseconds);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofDownsample(@NonNull DiskCacheStrategy strategy){
        return new ImageRequestOptions().r(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofDiskCacheStrategy(@NonNull DownsampleStrategy strategy){
        return new ImageRequestOptions().u(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofCompressFormat(@NonNull Bitmap.CompressFormat format){
        return new ImageRequestOptions().v(format);
    }

    /**
     * Quality outside 0 to 100 is flagged only by lint. No check is made before calling w.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions ofCompressQuality(@IntRange(from = 0, to = 100) int quality){
        return new ImageRequestOptions().w(quality);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofErrorResource(@DrawableRes int resourceId){
        return new ImageRequestOptions().x(resourceId);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofErrorDrawable(@Nullable Drawable drawable){
        return new ImageRequestOptions().z(drawable);
    }

    /**
     * Built the same way as fitCenterOptions, but from C(). It is also shared by every caller once
     * built.
     */
    public static ImageRequestOptions dontAnimateOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions dontAnimate(){
        if (dontAnimateOptions == null){
            dontAnimateOptions = new ImageRequestOptions().C().h();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofDecodeFormat(@NonNull DecodeFormat format){
        return new ImageRequestOptions().D(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions ofFrameTime(@IntRange(from = 0) long frameUs){
        return new ImageRequestOptions().E(frameUs);
    }

    /**
     * Built the same way as fitCenterOptions, but from s(). It is also shared by every caller once
     * built.
     */
    public static ImageRequestOptions circleCropOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions circleCrop(){
        if (circleCropOptions == null){
            circleCropOptions = new ImageRequestOptions().s().h();
        }
        return circleCropOptions;
    }

    /**
     * Built the same way as fitCenterOptions, but from t(). It is also shared by every caller once
     * built.
     */
    public static ImageRequestOptions noTransformationOptions;
    @CheckResult
    @NonNull
    public static ImageRequestOptions noTransformation(){
        if (noTransformationOptions == null){
            noTransformationOptions = new ImageRequestOptions().t().h();
        }
        return noTransformationOptions;
    }

    /**
     * The generic signature makes the compiler match value to the option's type parameter. No
     * runtime check is added here.
     */
    @CheckResult
    @NonNull
    public static <T> ImageRequestOptions ofOption(@NonNull Option<T> option,
                                                   @NonNull T value){
        return new ImageRequestOptions().M0(option, value);
    }

    @Override
    @NonNull
    public ImageRequestOptions r0() {
        return (ImageRequestOptions) super.r0();
    }

    @Override
    @NonNull
    public ImageRequestOptions h() {
        return (ImageRequestOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions a1(boolean flag) {
        return (ImageRequestOptions) super.a1(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions b1(boolean flag) {
        return (ImageRequestOptions) super.b1(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions j() {
        return (ImageRequestOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions k() {
        return (ImageRequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions m() {
        return (ImageRequestOptions) super.m();
    }

    /**
     * The cast relies on clone keeping the receiver's runtime class, so a clone of an
     * ImageRequestOptions is again one.
     */
    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    /**
     * Keeps the type parameter Y so the transformation's type must match clazz at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions T0(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.T0(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions A0(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.A0(clazz, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions V0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.V0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions B0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.B0(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions Y0(@NonNull Transformation<Bitmap>... arr) {
        return (ImageRequestOptions) super.Y0(arr);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions Z0(@NonNull Transformation<Bitmap>... arr) {
        return (ImageRequestOptions) super.Z0(arr);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions s() {
        return (ImageRequestOptions) super.s();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions t() {
        return (ImageRequestOptions) super.t();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions C() {
        return (ImageRequestOptions) super.C();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions Q0(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.Q0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions c(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.c(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions o(@NonNull Class<?> cls) {
        return (ImageRequestOptions) super.o(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions u(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.u(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions F0(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.F0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions A(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.A(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions B(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.B(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions x(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.x(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions z(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.z(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions P0(boolean flag) {
        return (ImageRequestOptions) super.P0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions D(@NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.D(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions E(@IntRange(from = 0) long frameUs) {
        return (ImageRequestOptions) super.E(frameUs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions C0(int size) {
        return (ImageRequestOptions) super.C0(size);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions D0(int width, int height) {
        return (ImageRequestOptions) super.D0(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions R0(@IntRange(from = 0) int timeoutMs) {
        return (ImageRequestOptions) super.R0(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions E0(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.E0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions r(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.r(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions M0(@NonNull Option<Y> option, @NonNull Y t) {
        return (ImageRequestOptions) super.M0(option, t);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions G0(@NonNull Priority priority) {
        return (ImageRequestOptions) super.G0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions N0(@NonNull Key key) {
        return (ImageRequestOptions) super.N0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions O0(@FloatRange(from = 0.0, to = 1.0) float f) {
        return (ImageRequestOptions) super.O0(f);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions w(@IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.w(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions v(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.v(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions s0(boolean flag) {
        return (ImageRequestOptions) super.s0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions t0() {
        return (ImageRequestOptions) super.t0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions u0() {
        return (ImageRequestOptions) super.u0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions v0() {
        return (ImageRequestOptions) super.v0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions w0() {
        return (ImageRequestOptions) super.w0();
    }

}
