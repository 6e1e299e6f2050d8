/*
 * Assigns the given GoodsDetailViewModel factory directly to the viewModelFactory field of a
 * GoodsDetailFragment, without checks.
 */
package com.gh.zqzs.view.trade.goodsdetail;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class GoodsDetailFragment_MembersInjector {
    public static void injectViewModelFactory(GoodsDetailFragment instance, ViewModelProviderFactory<GoodsDetailViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
