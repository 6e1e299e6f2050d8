/*
 * Glide RequestManager subclass that hands out GlideTypedRequestBuilder instances, so chained
 * request calls keep this app's typed builder and options. GlideRequestManagers gets one by
 * casting Glide.t(context).
 */
package app.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import w3.f_2;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, t3.h_2 lifecycle, t3.m_2 treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideTypedRequestBuilder<ResourceType> k(Class<ResourceType> cls) {
        // The casts in l, m, loadResourceId and loadUrl depend on this override. They succeed only
        // if the superclass creates its builders through it.
        return new GlideTypedRequestBuilder<>(a, this, cls, b);
    }

    @Override
    public GlideTypedRequestBuilder<Bitmap> l() {
        return (GlideTypedRequestBuilder<Bitmap>) super.l();
    }

    @Override
    public GlideTypedRequestBuilder<Drawable> m() {
        return (GlideTypedRequestBuilder<Drawable>) super.m();
    }

    public GlideTypedRequestBuilder<Drawable> loadResourceId(Integer num) {
        return (GlideTypedRequestBuilder<Drawable>) super.r(num);
    }

    public GlideTypedRequestBuilder<Drawable> loadUrl(String str) {
        return (GlideTypedRequestBuilder<Drawable>) super.s(str);
    }

    @Override
    protected void x(f_2 requestOptions) {
        // Options of another type are wrapped so the stored options are always GlideRequestOptions
        if (requestOptions instanceof GlideRequestOptions) {
            super.x(requestOptions);
        } else {
            super.x(new GlideRequestOptions().a(requestOptions));
        }
    }

}
