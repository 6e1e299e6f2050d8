/*
 * Data-binding subclass for a row that shows a Topic's name. setViewModel stores the Topic, marks
 * it dirty and requests a rebind, and executeBindings later copies the name into tvName. A long of
 * flag bits, read and written under the instance lock, records what changed. executeBindings takes
 * and clears those flags in one locked step. The remaining views are only handed to the parent
 * class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import com.beieryouxi.zqyxh.R;
import app.model2.Topic;

public class GameListMoreBinding extends ItemBankuaiRankingBinding {

    /**
     * The constructor's call to invalidateAll() replaces this -1 with 0x2, so the first pass
     * always writes the name.
     */
    private long pendingFlags = -1;
    private final RelativeLayout rootLayout;
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the two ids looked up by id to their slots in the bindings array. Slots 0 and 1, the
     * root and the name view, are not listed here and are located by mapBindings through their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.container_game_list, 3);
    }

    public GameListMoreBinding(DataBindingComponent fac, View root) {
        // mapBindings fills a four-slot array (root, name view and the two ids above), which the
        // private constructor unpacks.
        this(fac, root, ViewDataBinding.mapBindings(fac, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(Topic viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model dirty; bit 0x2 is the one set by invalidateAll().
            pendingFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting the flags under one lock means a setViewModel call during this
            // pass sets a fresh bit and triggers another rebind, so the change is not lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Topic viewModel = this.mViewModel;
        java.lang.String viewModelTopicName = null;

        // Either the view model bit or the bit set by invalidateAll() refreshes the name, so a null view model
        // still clears the text.
        long dirtyFlagsOrAndBinding = dirtyFlags & 0x3;
        if (dirtyFlagsOrAndBinding != 0) {

            if (viewModel != null) {
                // read viewModel.topicName
                viewModelTopicName = viewModel.getTopicName();
            }
        }
        // With flags 0x1 from setViewModel, 0x2 from invalidateAll, or 0x3 for both, the mask is
        // non-zero and the text is rewritten. Flags of 0 skip the write.
        if (dirtyFlagsOrAndBinding != 0) {

            BindingAdapters.setText(this.tvName, viewModelTopicName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2;
        }
        requestRebind();
    }

    private GameListMoreBinding(DataBindingComponent fac, View root,
            Object[] bindings) {
        // Slot 1 holds the name text view, while slots 3 and 2 are the ids mapped in
        // sViewsWithIds, passed in the parent's parameter order.
        super(fac, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, so the views no longer carry
        // them after binding.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
