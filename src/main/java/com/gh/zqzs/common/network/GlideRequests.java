/*
 * RequestManager subclass that builds GlideRequest objects in b and returns superclass builders
 * cast to GlideRequest from f, m and the load helpers. Any RequestOptions reaching z are handed on
 * as GlideOptions.
 */
package com.gh.zqzs.common.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Extension of {@link com.bumptech.glide.RequestManager} to support static access to App specific
 * customizations.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Constructs a new GlideRequest on every call from the inherited glide and context, with this
     * manager as its RequestManager.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> b(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * The cast holds only if the superclass builder is a GlideRequest, here typed for Bitmap.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> f() {
        return (GlideRequest<Bitmap>) super.f();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> m() {
        return (GlideRequest<Drawable>) super.m();
    }

    /**
     * The four load helpers differ only in model type; each passes it, possibly null, to the
     * superclass load and casts the returned Drawable builder.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(
            @DrawableRes @Nullable @RawRes Integer resId) {
        return (GlideRequest<Drawable>) super.load(resId);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    /**
     * Options that are already GlideOptions go straight through; any other RequestOptions is
     * applied to a new GlideOptions via a, and that result is passed on.
     */
    @Override
    protected void z(@NonNull RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.z(options);
        } else {
            // wrap plain options so they stay GlideOptions
            super.z(new GlideOptions().a(options));
        }
    }
}
