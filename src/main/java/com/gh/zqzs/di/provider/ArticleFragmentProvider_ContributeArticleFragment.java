package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.article.ArticleFragment;

import dagger.android.AndroidInjector;

public abstract class ArticleFragmentProvider_ContributeArticleFragment {
  /**
   * Injects ArticleFragment; the Builder is seeded with the fragment before build().
   */
  public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
    abstract class Builder extends AndroidInjector.Builder<ArticleFragment> {}
  }
}
