/*
 * Concrete data binding that writes a Topic's topic name into emptyText. setItem and invalidateAll
 * mark dirtyFlags and request a rebind. executeBindings copies and clears the flags under the
 * lock, reads the name if a tracked bit was set, and applies it. setItem notifies no property
 * observers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Topic;

import com.beieryouxi.zqyxh.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class GameListBinding extends ItemListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id: each entry maps a resource id to its slot in the array mapBindings
     * fills, here slots 2 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.container_game, 3);
        sViewsWithIds.put(R.id.container_game_list, 4);
    }

    @NonNull
    private final RelativeLayout container;
    // 0x1: item changed, 0x2: full rebind requested
    private long dirtyFlags = -1;

    /**
     * mapBindings fills 5 slots: slot 0 is the RelativeLayout root, slot 1 is the remaining view
     * found by its binding tag, and slots 2 to 4 are the views listed in sViewsWithIds.
     */
    public GameListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, which differs from slot
        // order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // setItem raises the item bit; this method sets the full-rebind bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only sets the flag and schedules a rebind; the text changes when executeBindings runs.
     */
    public void setItem(@Nullable Topic item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null item leaves itemTopicName null, so the text is set to null and the view shows no
        // text.
        Topic item = this.mItem;
        java.lang.String itemTopicName = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit; for example, a pass after
        // only invalidateAll reads 0x2 and still refreshes the text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.topicName
                itemTopicName = item.getTopicName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, itemTopicName);
        }
    }
}
