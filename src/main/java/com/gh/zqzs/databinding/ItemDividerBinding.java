/*
 * Base binding for a divider row that only keeps a reference to the divider view and passes
 * everything else to ViewDataBinding.
 */
package com.gh.zqzs.databinding;

import androidx.annotation.NonNull;

public abstract class ItemDividerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View divider;

    protected ItemDividerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

}
