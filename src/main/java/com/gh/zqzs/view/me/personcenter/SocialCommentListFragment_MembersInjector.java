/*
 * Stores the given factory in SocialCommentListFragment's factory field, unlike the
 * viewModelFactory field most sibling fragments use, unchecked.
 */
package com.gh.zqzs.view.me.personcenter;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SocialCommentListFragment_MembersInjector {
  public static void injectViewModelFactory(SocialCommentListFragment instance,
      ViewModelProviderFactory<SocialCommentListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
