/*
 * Assigns the supplied view-model factory to ShareFragment's viewModelFactory field with no null
 * check.
 */
package com.gh.zqzs.view.me.share;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ShareFragment_MembersInjector {
  public static void injectViewModelFactory(ShareFragment instance,
      ViewModelProviderFactory<ShareViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
