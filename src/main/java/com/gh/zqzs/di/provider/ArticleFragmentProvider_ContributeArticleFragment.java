package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.article.ArticleFragment;

import dagger.android.AndroidInjector;

public abstract class ArticleFragmentProvider_ContributeArticleFragment {
  /**
   * Injects ArticleFragment; the Factory creates one for each fragment instance.
   */
  public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
    interface Factory extends AndroidInjector.Factory<ArticleFragment> {}
  }
}
