package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailFragment;

import dagger.android.AndroidInjector;

public abstract class GoodsDetailFragmentProvider_ContributeGoodsDetailFragment {
  /**
   * Injects GoodsDetailFragment; the Factory creates one for each fragment instance.
   */
  public interface GoodsDetailFragmentSubcomponent extends AndroidInjector<GoodsDetailFragment> {
    interface Factory extends AndroidInjector.Factory<GoodsDetailFragment> {}
  }
}
