/*
 * Puts the supplied factory into ArticleFragment's field by direct assignment, with no null check.
 */
package com.gh.zqzs.view.discover.article;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ArticleFragment_MembersInjector {
  public static void injectViewModelFactory(ArticleFragment instance,
      ViewModelProviderFactory<ArticleViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
