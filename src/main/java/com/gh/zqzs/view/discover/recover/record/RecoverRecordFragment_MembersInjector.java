/*
 * Sets RecoverRecordFragment's view model factory field to the given instance, overwriting any
 * earlier value without a check.
 */
package com.gh.zqzs.view.discover.recover.record;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class RecoverRecordFragment_MembersInjector {
  public static void injectViewModelFactory(RecoverRecordFragment instance,
      ViewModelProviderFactory<RecoverRecordViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
