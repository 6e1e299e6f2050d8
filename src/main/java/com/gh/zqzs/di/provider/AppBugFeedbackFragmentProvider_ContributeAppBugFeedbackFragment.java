package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment;

import dagger.android.AndroidInjector;

public abstract class AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment {
  /**
   * Injects AppBugFeedbackFragment; the Factory creates one for each fragment instance.
   */
  public interface AppBugFeedbackFragmentSubcomponent extends AndroidInjector<AppBugFeedbackFragment> {
    interface Factory extends AndroidInjector.Factory<AppBugFeedbackFragment> {}
  }
}
