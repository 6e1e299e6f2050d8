package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment;

import dagger.android.AndroidInjector;

public abstract class AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment {
  /**
   * Injects AppBugFeedbackFragment; the Builder is seeded with the fragment instance before
   * build().
   */
  public interface AppBugFeedbackFragmentSubcomponent extends AndroidInjector<AppBugFeedbackFragment> {
    abstract class Builder extends AndroidInjector.Builder<AppBugFeedbackFragment> {}
  }
}
