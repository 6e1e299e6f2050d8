package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreFragment;

import dagger.android.AndroidInjector;

public abstract class ScoreFragmentProvider_ProvideScoreFragment {
  /**
   * Injects ScoreFragment; the Factory creates one for each fragment instance.
   */
  public interface ScoreFragmentSubcomponent extends AndroidInjector<ScoreFragment> {
    interface Factory extends AndroidInjector.Factory<ScoreFragment> {}
  }
}
