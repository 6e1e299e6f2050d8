package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailFragment;

import dagger.android.AndroidInjector;

public abstract class CommentDetailFragmentProvider_ContributeCommentDetailFragment {
  /**
   * Injects CommentDetailFragment; the Factory creates one for each fragment instance.
   */
  public interface CommentDetailFragmentSubcomponent extends AndroidInjector<CommentDetailFragment> {
    interface Factory extends AndroidInjector.Factory<CommentDetailFragment> {}
  }
}
