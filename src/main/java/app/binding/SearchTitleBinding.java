/*
 * Maps a search title row for its superclass (container, search icon, title and divider) but binds
 * no data. setViewModel only stores the Game, without raising a dirty bit or requesting a rebind.
 * executeBindings just clears the flags. The only state that changes the outcome of
 * hasPendingBindings is what invalidateAll and the constructor set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.mobile.auth.R;

public class SearchTitleBinding extends GameViewBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViews;
    /**
     * Slot 0 is the root of the mapped views. Its tag is cleared in the constructor, and nothing
     * else reads it here.
     */
    private final LinearLayout containerLayout;
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        includedLayouts = layouts;
        SparseIntArray viewIndexes = new SparseIntArray();
        sparseViews = viewIndexes;
        viewIndexes.put(R.id.container, 1);
        sparseViews.put(com.beieryouxi.zqyxh.R.id.iv_search, 2);
        sparseViews.put(com.beieryouxi.zqyxh.R.id.tv_title, 3);
        sparseViews.put(com.beieryouxi.zqyxh.R.id.divider, 4);
    }

    @Override // app.binding.GameViewBinding
    public void setViewModel(Game viewModel) {
        // The model is only stored. No flag is set and no rebind is requested, so
        // hasPendingBindings stays unchanged after this call.
        this.mViewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There are no expressions to evaluate. Zeroing the flags is all that marks the pass as
        // done.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 makes hasPendingBindings return true until the requested rebind clears
            // it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public SearchTitleBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the size of the bindings array, covering slot 0 for the root and slots 1 to 4 from
        // sparseViews.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, sparseViews));
    }

    private SearchTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 1 is the container, slot 4 the
        // divider, slot 2 the search icon and slot 3 the title.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[1], (View) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.containerLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
