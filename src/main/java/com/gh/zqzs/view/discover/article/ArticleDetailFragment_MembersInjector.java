/*
 * Assigns the view model factory to ArticleDetailFragment directly, so the fragment must not read
 * the field before this runs.
 */
package com.gh.zqzs.view.discover.article;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ArticleDetailFragment_MembersInjector {
  public static void injectViewModelFactory(ArticleDetailFragment instance,
      ViewModelProviderFactory<ArticleDetailViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
