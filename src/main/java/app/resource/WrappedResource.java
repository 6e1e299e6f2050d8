/*
 * A Resource that wraps one non-null object, reports a fixed size of 1 and has nothing to release
 * on recycle.
 */
package app.resource;

import util.Preconditions;

import engine.Resource;

public class WrappedResource<T> implements Resource<T> {

    protected final T data;


    public WrappedResource(T data) {
        // Null data is rejected here by Preconditions.checkNotNull, so get and getResourceClass
        // can rely on data being non-null.
        this.data = Preconditions.checkNotNull(data);
    }


    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {


    }

    @Override
    public Class<T> getResourceClass() {
        // Returns the runtime class of data, which may be a subclass of T rather than T itself.
        return (Class<T>) data.getClass();
    }

}
