package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment;

import dagger.android.AndroidInjector;

public abstract class CommentListFragmentProvider_ContributeCommentListFragment {
  /**
   * Injects CommentListFragment; the Factory creates one for each fragment instance.
   */
  public interface CommentListFragmentSubcomponent extends AndroidInjector<CommentListFragment> {
    interface Factory extends AndroidInjector.Factory<CommentListFragment> {}
  }
}
