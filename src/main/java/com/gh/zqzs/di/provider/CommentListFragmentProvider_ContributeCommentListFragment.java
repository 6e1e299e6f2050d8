package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.comment.CommentListFragment;

import dagger.android.AndroidInjector;

public abstract class CommentListFragmentProvider_ContributeCommentListFragment {
  /**
   * Injects CommentListFragment; the Builder is seeded with the fragment before build().
   */
  public interface CommentListFragmentSubcomponent extends AndroidInjector<CommentListFragment> {
    abstract class Builder extends AndroidInjector.Builder<CommentListFragment> {}
  }
}
