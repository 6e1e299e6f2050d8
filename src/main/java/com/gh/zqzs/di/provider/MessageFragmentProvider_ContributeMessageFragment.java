package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.message.MessageFragment;

import dagger.android.AndroidInjector;

public abstract class MessageFragmentProvider_ContributeMessageFragment {
  /**
   * Injects MessageFragment; the Factory creates one for each fragment instance.
   */
  public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {
    interface Factory extends AndroidInjector.Factory<MessageFragment> {}
  }
}
