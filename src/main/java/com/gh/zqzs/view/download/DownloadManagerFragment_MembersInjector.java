/*
 * Assigns DownloadManagerFragment's view model factory field; the call does no validation and
 * simply replaces the previous value.
 */
package com.gh.zqzs.view.download;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class DownloadManagerFragment_MembersInjector {
  public static void injectViewModelFactory(DownloadManagerFragment instance,
      ViewModelProviderFactory<DownloadViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
