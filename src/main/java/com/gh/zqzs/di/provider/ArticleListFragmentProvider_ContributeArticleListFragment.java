package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.article.ArticleListFragment;

import dagger.android.AndroidInjector;

public abstract class ArticleListFragmentProvider_ContributeArticleListFragment {
  /**
   * Injects ArticleListFragment; the Factory creates one for each fragment instance.
   */
  public interface ArticleListFragmentSubcomponent extends AndroidInjector<ArticleListFragment> {
    interface Factory extends AndroidInjector.Factory<ArticleListFragment> {}
  }
}
