/*
 * Declares the bindable variables of a recommendation row: the recommends data, a page title and a
 * page-tracking object. It also declares the setters a concrete binding must implement to store
 * each one and schedule a rebind. Subclasses assign their own dirty bit in each setter.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Recommends;

public abstract class ItemRecommendBinding extends ViewDataBinding {

    @Bindable
    protected Recommends mRecommends;
    @Bindable
    protected String mPagetitle;
    @Bindable
    protected PageTrack mPagetrack;

    protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRecommends(@Nullable com.gh.zqzs.data.Recommends recommends);

    public abstract void setPagetitle(@Nullable java.lang.String Pagetitle);

    public abstract void setPagetrack(@Nullable com.gh.zqzs.data.PageTrack Pagetrack);
}
