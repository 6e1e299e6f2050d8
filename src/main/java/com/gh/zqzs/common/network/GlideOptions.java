/*
 * RequestOptions subclass whose overrides each call the same-named superclass method and return
 * GlideOptions, so a chain of option calls keeps this type. Most overrides cast the superclass
 * result, while P calls the superclass and returns this.
 */
package com.gh.zqzs.common.network;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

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
 * Extension of {@link com.bumptech.glide.request.RequestOptions} to support static access
 * to App specific customizations.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Casting pattern used below: the superclass result is cast to GlideOptions, which throws
     * ClassCastException if the superclass ever returns another BaseRequestOptions type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions R() {
        return (GlideOptions) super.R();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions S() {
        return (GlideOptions) super.S();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions V(int width, int height) {
        return (GlideOptions) super.V(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions W(@DrawableRes int resourceId) {
        return (GlideOptions) super.W(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions X(@NonNull Priority priority) {
        return (GlideOptions) super.X(priority);
    }

    /**
     * Y ties the option to its value type at compile time; both are forwarded unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions c0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.c0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions d0(@NonNull Key key) {
        return (GlideOptions) super.d0(key);
    }

    /**
     * sizeMultiplier is annotated to the range 0.0 through 1.0 inclusive but is not checked here
     * before reaching the superclass.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions e0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideOptions) super.e0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions f0(boolean value) {
        return (GlideOptions) super.f0(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions g0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.g0(transformation);
    }

    @CheckResult
    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    public final GlideOptions k0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.k0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions l0(boolean value) {
        return (GlideOptions) super.l0(value);
    }

    /**
     * GlideRequests.z calls a on a new GlideOptions to turn plain RequestOptions into this type,
     * relying on this override returning GlideOptions.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions a(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideOptions) super.a(requestOptions);
    }

    @NonNull
    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    /**
     * The cast holds only if the superclass copy keeps this runtime class.
     */
    @CheckResult
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions f(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.f(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions g(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.g(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions h(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.h(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions j(@NonNull DecodeFormat format) {
        return (GlideOptions) super.j(format);
    }

    /**
     * P returns this rather than a cast result, so the caller always gets back the same object it
     * called.
     */
    @NonNull
    @Override
    public GlideOptions P() {
        super.P();
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions Q() {
        return (GlideOptions) super.Q();
    }
}
