/*
 * Exposes the root FrameLayout of a layout that holds a RecyclerView and a note text. It declares
 * no bindable variables, so it carries only view handles.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSpecificGameVellevanTableBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected FragmentSpecificGameVellevanTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    FrameLayout container,
                                                    RecyclerView recyclerview, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
