/*
 * A Transformation that returns every resource unchanged, whatever target size is asked for,
 * shared as one instance for all types.
 */
package app.resource;

import android.content.Context;

import load.Transformation;

import engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    public static <T> IdentityTransformation<T> getInstance() {
        // The one shared instance can be cast to any type parameter because transform never
        // inspects or creates a T.
        return (IdentityTransformation<T>) INSTANCE;
    }

    private IdentityTransformation() {

    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adding nothing to the digest leaves any key built from it the same as with no transformation
     * at all.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

}
