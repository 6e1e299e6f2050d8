/*
 * Request builder subclass whose overrides all delegate to RequestBuilder and keep the return type
 * GlideRequest<TranscodeType>, so calls chain without losing it. Two return styles appear: some
 * methods call the superclass and return this, others cast what the superclass returns. thumbnail,
 * noTransition and noAnimation forward to the superclass methods G0, H0, d and i. TranscodeType is
 * the resource class the request produces, fixed by the class passed at construction.
 */
package com.gh.zqzs.common.network;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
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

/**
 * Extension of {@link com.bumptech.glide.RequestBuilder} to support static access to App specific
 * customizations.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Package-private, so instances are built inside this package, as GlideRequests.b does by
     * passing its own Glide, itself as the RequestManager and its Context.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The cast holds only while the superclass returns a GlideRequest and throws
     * ClassCastException otherwise; the same rule applies to every casting override below.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    /**
     * m0 passes the possibly null listener to the superclass and returns this, so the receiver
     * itself is the builder the caller keeps chaining on.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> m0(
            @Nullable RequestListener<TranscodeType> listener) {
        super.m0(listener);
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> a(
            @NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType>
    transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    /**
     * The multiplier, annotated to 0.0 through 1.0, goes to G0 unchecked; a value such as 0.25
     * passes straight through, and this builder is returned.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        super.G0(sizeMultiplier);
        return this;
    }

    /**
     * Takes a second builder of the same TranscodeType, possibly null, and hands it to H0 before
     * returning this builder.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        super.H0(thumbnailRequest);
        return this;
    }

    /**
     * Exposes super.d() under the name noTransition; noAnimation below does the same for
     * super.i().
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> noTransition() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    /**
     * clone narrows the return type, and the cast succeeds only if the copy keeps this runtime
     * class.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> f(
            @NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.f(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> g(
            @NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.g(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> h(
            @NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.h(strategy);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> noAnimation() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> j(
            @NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.j(format);
    }

    /**
     * The overloads split by argument type: the File, Object and String versions call the
     * superclass and return this, while the Integer and byte[] versions cast the superclass
     * result.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> z0(
            @Nullable File model) {
        super.z0(model);
        return this;
    }

    /**
     * The Integer is annotated as either a drawable or a raw resource id and may be null.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> A0(
            @DrawableRes @Nullable @RawRes Integer model) {
        return (GlideRequest<TranscodeType>) super.A0(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> B0(
            @Nullable Object model) {
        super.B0(model);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> C0(
            @Nullable String model) {
        super.C0(model);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> D0(
            @Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.D0(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> Q() {
        return (GlideRequest<TranscodeType>) super.Q();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> R() {
        return (GlideRequest<TranscodeType>) super.R();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> S() {
        return (GlideRequest<TranscodeType>) super.S();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> V(int width, int height) {
        return (GlideRequest<TranscodeType>) super.V(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> W(
            @DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.W(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> X(
            @NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.X(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> c0(@NonNull Option<Y> option,
                                              @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.c0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> d0(
            @NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.d0(key);
    }

    /**
     * sizeMultiplier is annotated to the range 0 through 1 but is not checked here before reaching
     * e0.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> e0(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.e0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> f0(
            boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.f0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> g0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.g0(transformation);
    }

    /**
     * Deprecated override that forwards the whole Transformation array to k0 and casts the result.
     */
    @NonNull
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> k0(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.k0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> l0(
            boolean value) {
        return (GlideRequest<TranscodeType>) super.l0(value);
    }
}
