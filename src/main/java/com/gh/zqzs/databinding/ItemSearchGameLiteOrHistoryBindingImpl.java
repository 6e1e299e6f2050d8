/*
 * Connects a search result or history row whose child views carry only ids. Four of them are
 * mapped to slots 1 to 4 and handed to the base class, while the root linear layout in slot 0 is
 * kept privately. No data flows into the views: setVariable routes the game id to setGame, and
 * executeBindings only clears the dirty flag left by the full-rebind bit set at construction.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class ItemSearchGameLiteOrHistoryBindingImpl extends ItemSearchGameLiteOrHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids map to slots in the order the constructor passes them on: container 1, search icon
        // 2, title 3, divider 4.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemSearchGameLiteOrHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSearchGameLiteOrHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag; the views mapped by id need no clearing.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only the game id is accepted. Any other id returns false, so the caller can tell
            // that this binding does not hold that variable.
            if (11 == variableId) {
                setGame((com.gh.zqzs.data.Game) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // the game variable is not used by this layout
    @Override
    public void setGame(@Nullable com.gh.zqzs.data.Game Game) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings returns false once it has
            // run.
            mDirtyFlags = 0;
        }
    }
}
