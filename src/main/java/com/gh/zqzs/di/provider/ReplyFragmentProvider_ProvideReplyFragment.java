package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyFragment;

import dagger.android.AndroidInjector;

public abstract class ReplyFragmentProvider_ProvideReplyFragment {
  /**
   * Injects ReplyFragment; the Factory creates one for each fragment instance.
   */
  public interface ReplyFragmentSubcomponent extends AndroidInjector<ReplyFragment> {
    interface Factory extends AndroidInjector.Factory<ReplyFragment> {}
  }
}
