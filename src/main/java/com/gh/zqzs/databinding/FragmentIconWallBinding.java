/*
 * Declares the abstract binding for the icon-wall layout, keeping the root RelativeLayout as a
 * public view field and a @Bindable topic that the subclass writes.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.data.Topic;

public abstract class FragmentIconWallBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @Bindable
    protected Topic topic;

    /**
     * Subclasses must pass views in this parameter order, since they are matched by position.
     */
    protected FragmentIconWallBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, LoadingView pgListLoading, RecyclerView recyclerview, com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout swiperefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
