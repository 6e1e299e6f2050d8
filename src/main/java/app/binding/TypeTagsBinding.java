/*
 * Wires a three-choice type selector onto AccountSelectBinding. The constructor maps three
 * checkable containers, their three text views and the root shadow container, then requests a
 * first bind. Nothing is bound from data, so a bind pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CheckableRelativeLayout;
import com.gh.zqzs.common.widget.ShadowLayout;

public class TypeTagsBinding extends AccountSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each container and its text view sit in adjacent slots, for example container1 in 1 and
     * tv_type1 in 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.tv_type1,   2);
        sViewsWithIds.put(R.id.container2, 3);
        sViewsWithIds.put(R.id.tv_type2,   4);
        sViewsWithIds.put(R.id.container3, 5);
        sViewsWithIds.put(R.id.tv_type3,   6);
    }

    private long mDirtyFlags;
    private final ShadowLayout shadowContainer;

    public TypeTagsBinding(DataBindingComponent component, View root) {
        // The count 7 gives slots 0 through 6, matching the highest slot, 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private TypeTagsBinding(DataBindingComponent component, View root, Object[] objs) {
        // The parent receives the three containers first, in slots 1, 3 and 5, then the three text
        // views in slots 2, 4 and 6.
        super(component, root, 0,
            (CheckableRelativeLayout) objs[ 1],
            (CheckableRelativeLayout) objs[ 3],
            (CheckableRelativeLayout) objs[ 5],
            (TextView) objs[ 2],
            (TextView) objs[ 4],
            (TextView) objs[ 6]
        );

        this.mDirtyFlags = -1L;

        // The root is kept only in this class and is not passed to the parent.
        this.shadowContainer = (ShadowLayout) objs[0];
        this.shadowContainer.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound variables, this pass only resets the flag, so hasPendingBindings
            // returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, and it stays set until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
