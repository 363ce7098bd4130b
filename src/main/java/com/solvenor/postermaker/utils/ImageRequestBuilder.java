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
 * Subclass of RequestBuilder that re-declares the inherited chaining and loading methods with this
 * class as the return type. The casts to ImageRequestBuilder<TranscodeType> are unchecked: at run
 * time only the raw class is tested, and the type argument comes from the superclass signature
 * alone. Each cast holds only while the superclass returns this builder or a copy of it.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copying constructor: the new builder produces transcodeClass and takes its starting state
     * from other. q1 uses it to change the result type of an existing chain.
     */
    public ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
                               @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }
    /**
     * Always yields a builder for File, whatever TranscodeType this builder has. This covariant
     * return is allowed because it overrides the superclass method. The new builder is first
     * seeded from this one, and RequestBuilder.J0 is then applied on top through c. Swapping those
     * two steps would apply J0 to a builder that does not exist yet.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> q1() {
        return new ImageRequestBuilder<>(File.class, this).c(RequestBuilder.J0);
    }
    /**
     * Used when a builder is created from a Glide instance and RequestManager, not copied from
     * another builder.
     */
    public ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> D1(@Nullable RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.D1(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> c1(@Nullable RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.c1(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> g(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.g(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> f(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.f(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> b(@Nullable Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.b(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> e(@Nullable File file) {
        return (ImageRequestBuilder<TranscodeType>) super.e(file);
    }
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> l(@Nullable @RawRes @DrawableRes Integer num) {
        return (ImageRequestBuilder<TranscodeType>) super.l(num);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> i(@Nullable Object obj) {
        return (ImageRequestBuilder<TranscodeType>) super.i(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> q(@Nullable String str) {
        return (ImageRequestBuilder<TranscodeType>) super.q(str);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@Nullable URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.a(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> d(@Nullable byte[] bArr) {
        return (ImageRequestBuilder<TranscodeType>) super.d(bArr);
    }

    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> r0() {
        return (ImageRequestBuilder<TranscodeType>) super.r0();
    }

    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> h() {
        return (ImageRequestBuilder<TranscodeType>) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> a1(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.a1(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> b1(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.b1(flag);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> j() {
        return (ImageRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> k() {
        return (ImageRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> m() {
        return (ImageRequestBuilder<TranscodeType>) super.m();
    }

    /**
     * The cast relies on clone keeping the receiver's runtime class, so cloning an
     * ImageRequestBuilder yields one again. Only the raw type is checked.
     */
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Y ties clazz to transformation at compile time. The returned builder keeps TranscodeType.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> T0(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.T0(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> A0(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.A0(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> V0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.V0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> B0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.B0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> Y0(@NonNull Transformation<Bitmap>... arr) {
        return (ImageRequestBuilder<TranscodeType>) super.Y0(arr);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> Z0(@NonNull Transformation<Bitmap>... arr) {
        return (ImageRequestBuilder<TranscodeType>) super.Z0(arr);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> p() {
        return (ImageRequestBuilder<TranscodeType>) super.p();
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> s() {
        return (ImageRequestBuilder<TranscodeType>) super.s();
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> t() {
        return (ImageRequestBuilder<TranscodeType>) super.t();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> C() {
        return (ImageRequestBuilder<TranscodeType>) super.C();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> Q0(@Nullable Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.Q0(theme);
    }


    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> c(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.c(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> o(@NonNull Class<?> cls) {
        return (ImageRequestBuilder<TranscodeType>) super.o(cls);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> X1(float f) {
        return (ImageRequestBuilder<TranscodeType>) super.X1(f);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> Y1(@Nullable RequestBuilder<TranscodeType> builder) {
        return (ImageRequestBuilder<TranscodeType>) super.Y1(builder);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> Z1(@Nullable List<RequestBuilder<TranscodeType>> list) {
        return (ImageRequestBuilder<TranscodeType>) super.Z1(list);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> a2(@Nullable RequestBuilder<TranscodeType>... builders) {
        return (ImageRequestBuilder<TranscodeType>) super.a2(builders);
    }

    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> o1(@Nullable RequestBuilder<TranscodeType> builder) {
        return (ImageRequestBuilder<TranscodeType>) super.o1(builder);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> p1(Object obj) {
        return (ImageRequestBuilder<TranscodeType>) super.p1(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> b2(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.b2(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> A(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.A(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> B(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.B(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> x(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.x(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> z(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.z(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> P0(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.P0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> D(@NonNull DecodeFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.D(format);
    }

    /**
     * The non-negative range on frameUs is checked only by lint. The value is passed to E
     * unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> E(@IntRange(from = 0) long frameUs) {
        return (ImageRequestBuilder<TranscodeType>) super.E(frameUs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> C0(int size) {
        return (ImageRequestBuilder<TranscodeType>) super.C0(size);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> D0(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.D0(width, height);
    }

    /**
     * The non-negative range on timeoutMs is checked only by lint. The value is passed on
     * unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> R0(@IntRange(from = 0) int timeoutMs) {
        return (ImageRequestBuilder<TranscodeType>) super.R0(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> E0(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.E0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> r(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.r(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> u(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.u(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> M0(@NonNull Option<Y> option, @NonNull Y y) {
        return (ImageRequestBuilder<TranscodeType>) super.M0(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> G0(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.G0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> N0(@NonNull Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.N0(key);
    }

    /**
     * The 0.0 to 1.0 range on f is checked only by lint. The value is passed on unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> O0(@FloatRange(from = 0.0, to = 1.0) float f) {
        return (ImageRequestBuilder<TranscodeType>) super.O0(f);
    }

    /**
     * Quality outside 0 to 100 is flagged only by lint. No check is made before calling the
     * superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> w(@IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestBuilder<TranscodeType>) super.w(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> v(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.v(format);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> s0(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.s0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> t0() {
        return (ImageRequestBuilder<TranscodeType>) super.t0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> u0() {
        return (ImageRequestBuilder<TranscodeType>) super.u0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> v0() {
        return (ImageRequestBuilder<TranscodeType>) super.v0();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> w0() {
        return (ImageRequestBuilder<TranscodeType>) super.w0();
    }

}
