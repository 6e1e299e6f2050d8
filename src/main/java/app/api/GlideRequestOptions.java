/*
 * Options subclass that redeclares the superclass methods that return the options object, so that
 * they return GlideRequestOptions instead. Every override just calls the superclass version and
 * casts the result, and adds no fields or behaviour of its own. A chain such as new
 * GlideRequestOptions().a(other).Z(1) therefore stays typed as this class. GlideRequestManager.x
 * depends on this to wrap options of any other type.
 */
package app.api;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import d3.b_2;

import g3.j_2;

import w3.a_2;
import w3.f_2;

public final class GlideRequestOptions extends f_2 {

    @Override
    public GlideRequestOptions k(b_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.k(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @Override
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @Override
    public GlideRequestOptions Y(int i, int i2) {
        return (GlideRequestOptions) super.Y(i, i2);
    }

    @Override
    public GlideRequestOptions Z(int i) {
        return (GlideRequestOptions) super.Z(i);
    }

    @Override
    public GlideRequestOptions a0(Drawable drawable) {
        return (GlideRequestOptions) super.a0(drawable);
    }

    @Override
    public GlideRequestOptions b0(Priority priority) {
        return (GlideRequestOptions) super.b0(priority);
    }

    @Override
    public <Y> GlideRequestOptions g0(d3.h_2<Y> option, Y y) {
        return (GlideRequestOptions) super.g0(option, y);
    }

    @Override
    public GlideRequestOptions h0(d3.f_2 downsampleStrategy) {
        return (GlideRequestOptions) super.h0(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions i0(float f) {
        return (GlideRequestOptions) super.i0(f);
    }

    @Override
    public GlideRequestOptions j0(boolean z) {
        return (GlideRequestOptions) super.j0(z);
    }

    @Override
    public GlideRequestOptions k0(d3.m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.k0(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final GlideRequestOptions o0(d3.m_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.o0(transformations);
    }

    @Override
    public GlideRequestOptions p0(boolean z) {
        return (GlideRequestOptions) super.p0(z);
    }

    /**
     * GlideRequestManager.x calls this method on a fresh instance, passing options of another
     * type. The parameter accepts any a_2, not only GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions a(a_2<?> d) {
        return (GlideRequestOptions) super.a(d);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * The cast holds only if the superclass clone keeps the runtime class, as Object.clone does;
     * otherwise a ClassCastException is thrown here.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions e(Class<?> cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    public GlideRequestOptions f(j_2 decodeFormat) {
        return (GlideRequestOptions) super.f(decodeFormat);
    }

    @Override
    public GlideRequestOptions h(n3.m_2 imageTransform) {
        return (GlideRequestOptions) super.h(imageTransform);
    }

    @Override
    public GlideRequestOptions i(int i) {
        return (GlideRequestOptions) super.i(i);
    }

}
