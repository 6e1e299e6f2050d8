/*
 * Declares the single ExpendTextView and the bindable introduction string for an introduction row;
 * the generated subclass passes in the view and implements setIntroduction.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.ExpendTextView;

public abstract class ItemGameIntrodutionBinding extends ViewDataBinding {

    @NonNull
    public final ExpendTextView introductionView;

    /**
     * Assigned by the subclass's setIntroduction, and null until then.
     */
    @Bindable
    protected String introduction;

    protected ItemGameIntrodutionBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ExpendTextView introductionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introductionView = introductionView;
    }

    public abstract void setIntroduction(@Nullable String introduction);
}
