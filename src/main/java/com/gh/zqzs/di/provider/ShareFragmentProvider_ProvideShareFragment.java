package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.share.ShareFragment;

import dagger.android.AndroidInjector;

public abstract class ShareFragmentProvider_ProvideShareFragment {
  /**
   * Injects ShareFragment; the Factory creates one for each fragment instance.
   */
  public interface ShareFragmentSubcomponent extends AndroidInjector<ShareFragment> {
    interface Factory extends AndroidInjector.Factory<ShareFragment> {}
  }
}
