/*
 * Holds the public view references and the bindable Game for a game-info block; the generated
 * subclass supplies the views and implements setGame. Of the three views passed in, container1 is
 * stored in two fields and timeView is exposed as tvTime.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Game;

public abstract class ItemGameInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;


    public final LinearLayout container1;

    @NonNull
    public final TextView createdTimeView;

    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tvTime;

    /**
     * Assigned by the subclass's setGame; no getter is declared here.
     */
    @Bindable
    protected Game game;

    protected ItemGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout container1, TextView createdTimeView,
                                  CustomPainSizeTextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container1;
        this.container1 = container1;
        this.createdTimeView = createdTimeView;
        this.tvTime = timeView;
    }

    public abstract void setGame(@Nullable Game game);
}
