package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailFragment;

import dagger.android.AndroidInjector;

public abstract class GoodsDetailFragmentProvider_ContributeGoodsDetailFragment {
  /**
   * Injects GoodsDetailFragment; the Builder is seeded with the fragment before build().
   */
  public interface GoodsDetailFragmentSubcomponent extends AndroidInjector<GoodsDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<GoodsDetailFragment> {}
  }
}
