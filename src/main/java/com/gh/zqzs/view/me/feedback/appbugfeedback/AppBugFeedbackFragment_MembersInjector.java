/*
 * Stores the given factory in AppBugFeedbackFragment's viewModelFactory field, unchecked; the
 * fragment should only read it after this call.
 */
package com.gh.zqzs.view.me.feedback.appbugfeedback;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class AppBugFeedbackFragment_MembersInjector {
  public static void injectViewModelFactory(AppBugFeedbackFragment instance,
      ViewModelProviderFactory<AppBugFeedbackViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
