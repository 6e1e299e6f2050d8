/*
 * Hands ArticleListFragment its view model factory through a plain field write that a later call
 * would overwrite.
 */
package com.gh.zqzs.view.discover.article;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ArticleListFragment_MembersInjector {
  public static void injectViewModelFactory(ArticleListFragment instance,
      ViewModelProviderFactory<ArticleListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
