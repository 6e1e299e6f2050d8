/*
 * Assigns the given CompositeDataBindingComponent directly to a RebateApplyDetailFragment's
 * dataBindingComponent field, without checking it.
 */
package com.gh.zqzs.view.rebate;

import com.gh.zqzs.di.CompositeDataBindingComponent;

public final class RebateApplyDetailFragment_MembersInjector {
    public static void injectDataBindingComponent(RebateApplyDetailFragment instance, CompositeDataBindingComponent dataBindingComponent) {
        instance.dataBindingComponent = dataBindingComponent;
    }
}
