/*
 * Sets BindIdCardFragment's viewModelFactory to the given factory, null included; run this before
 * the fragment reads that field.
 */
package com.gh.zqzs.view.me.bindidcard;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class BindIdCardFragment_MembersInjector {
  public static void injectViewModelFactory(BindIdCardFragment instance,
      ViewModelProviderFactory<BindIdCardViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
