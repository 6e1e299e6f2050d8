/*
 * Concrete binding for a loading layout with several root views, holding a message text and a
 * Lottie animation view. No view property is bound from data: executeBindings only clears the
 * dirty flags. As a result, invalidateAll and hasPendingBindings only track whether a pass is
 * still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingAnimationBinding extends LottieDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LoadingAnimationBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks every root in the array into 2 slots, the animation view at index 0
        // and the message text at index 1.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LoadingAnimationBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the single root the parent class keeps, while setRootTag below tags
        // every root in the array.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[0]
            );
        this.tvMessage.setTag(null);
        this.animationView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only resets the flags, which makes
        // hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
