/*
 * Stores the supplied factory in MessageFragment's viewModelFactory field unchanged; this must run
 * before the fragment reads that field.
 */
package com.gh.zqzs.view.me.message;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class MessageFragment_MembersInjector {
  public static void injectViewModelFactory(MessageFragment instance,
      ViewModelProviderFactory<MessageFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
