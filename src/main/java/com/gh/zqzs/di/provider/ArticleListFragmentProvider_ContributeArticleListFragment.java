package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.article.ArticleListFragment;

import dagger.android.AndroidInjector;

public abstract class ArticleListFragmentProvider_ContributeArticleListFragment {
  /**
   * Injects ArticleListFragment; the Builder is seeded with the fragment before build().
   */
  public interface ArticleListFragmentSubcomponent extends AndroidInjector<ArticleListFragment> {
    abstract class Builder extends AndroidInjector.Builder<ArticleListFragment> {}
  }
}
