// Stand-in for the data-binding runtime's ViewStubProxy: holds a binding's view stub until it is inflated.
package androidx.databinding;

import android.view.ViewStub;

public class ViewStubProxy {
    private final ViewStub mViewStub;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
    }
}
