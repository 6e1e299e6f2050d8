/*
 * Writes the given factory into MessageListFragment's factory field, not a viewModelFactory field,
 * and performs no null check.
 */
package com.gh.zqzs.view.me.message.msg;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class MessageListFragment_MembersInjector {
  public static void injectViewModelFactory(MessageListFragment instance,
      ViewModelProviderFactory<MessageListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
