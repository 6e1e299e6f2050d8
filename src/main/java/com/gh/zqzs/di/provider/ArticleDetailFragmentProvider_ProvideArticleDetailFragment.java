package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.article.ArticleDetailFragment;

import dagger.android.AndroidInjector;

public abstract class ArticleDetailFragmentProvider_ProvideArticleDetailFragment {
  /**
   * Injects ArticleDetailFragment; the Builder is seeded with the fragment before build().
   */
  public interface ArticleDetailFragmentSubcomponent extends AndroidInjector<ArticleDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<ArticleDetailFragment> {}
  }
}
