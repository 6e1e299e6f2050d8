/*
 * Glide RequestBuilder subclass that redeclares the superclass's chaining methods with
 * GlideTypedRequestBuilder<TranscodeType> as the return type. A request started from
 * GlideRequestManager therefore keeps this type through the whole chain. Each override only
 * forwards its arguments unchanged to the superclass and casts the result, and the class holds no
 * fields. Three superclass methods, c, g and j, are not overridden. They are exposed instead
 * through withOptionC, withOptionG and withOptionJ.
 */
package app.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import d3.f_2;

import w3.a_2;
import w3.e_2;

public class GlideTypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in app.api can create these builders. GlideRequestManager.k
     * calls it with its own fields a and b in the Glide and Context positions, itself as the
     * manager, and the requested class.
     */
    GlideTypedRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                             Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> q0(e_2<TranscodeType> requestListener) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.q0(requestListener);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> a(a_2<?> d) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.a(d);
    }

    /**
     * A direct call to c() still has the superclass's declared return type. This wrapper makes the
     * same call and returns the typed builder, and the cast throws ClassCastException if super.c()
     * hands back an object of another class.
     */
    public GlideTypedRequestBuilder<TranscodeType> withOptionC() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.c();
    }

    /**
     * The cast relies on the superclass clone preserving the runtime class, as Object.clone does.
     */
    @Override
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> e(Class<?> cls) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.e(cls);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> f(g3.j_2 decodeFormat) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.f(decodeFormat);
    }

    /**
     * Same pattern as withOptionC, applied to g().
     */
    public GlideTypedRequestBuilder<TranscodeType> withOptionG() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.g();
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> h(n3.m_2 imageTransform) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.h(imageTransform);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> i(int i) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.i(i);
    }

    /**
     * Same pattern as withOptionC, applied to j().
     */
    public GlideTypedRequestBuilder<TranscodeType> withOptionJ() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.j();
    }

    /**
     * D0, E0 and F0 take an Integer, an Object and a String, and pass each one on unchanged. Only
     * the return type is narrowed.
     */
    @Override
    public GlideTypedRequestBuilder<TranscodeType> D0(Integer num) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.D0(num);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> E0(Object obj) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.E0(obj);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> F0(String str) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.F0(str);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> T() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> U() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> V() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> Y(int i, int i2) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.Y(i, i2);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> Z(int i) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.Z(i);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> a0(Drawable drawable) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.a0(drawable);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> b0(Priority priority) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.b0(priority);
    }

    @Override
    public <Y> GlideTypedRequestBuilder<TranscodeType> g0(d3.h_2<Y> option, Y y) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.g0(option, y);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> h0(f_2 downsampleStrategy) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.h0(downsampleStrategy);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> i0(float f) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.i0(f);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> j0(boolean z) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.j0(z);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> k0(d3.m_2<Bitmap> transformation) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.k0(transformation);
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> p0(boolean z) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.p0(z);
    }

}
