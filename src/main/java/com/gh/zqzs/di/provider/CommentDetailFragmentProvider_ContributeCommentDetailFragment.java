package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailFragment;

import dagger.android.AndroidInjector;

public abstract class CommentDetailFragmentProvider_ContributeCommentDetailFragment {
  /**
   * Injects CommentDetailFragment; the Builder is seeded with the fragment before build().
   */
  public interface CommentDetailFragmentSubcomponent extends AndroidInjector<CommentDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<CommentDetailFragment> {}
  }
}
