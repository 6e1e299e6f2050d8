package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.article.ArticleDetailFragment;

import dagger.android.AndroidInjector;

public abstract class ArticleDetailFragmentProvider_ProvideArticleDetailFragment {
  /**
   * Injects ArticleDetailFragment; the Factory creates one for each fragment instance.
   */
  public interface ArticleDetailFragmentSubcomponent extends AndroidInjector<ArticleDetailFragment> {
    interface Factory extends AndroidInjector.Factory<ArticleDetailFragment> {}
  }
}
