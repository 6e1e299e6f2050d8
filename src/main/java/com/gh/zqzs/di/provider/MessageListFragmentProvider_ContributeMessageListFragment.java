package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.message.msg.MessageListFragment;

import dagger.android.AndroidInjector;

public abstract class MessageListFragmentProvider_ContributeMessageListFragment {
  /**
   * Injects MessageListFragment; the Factory creates one for each fragment instance.
   */
  public interface MessageListFragmentSubcomponent extends AndroidInjector<MessageListFragment> {
    interface Factory extends AndroidInjector.Factory<MessageListFragment> {}
  }
}
