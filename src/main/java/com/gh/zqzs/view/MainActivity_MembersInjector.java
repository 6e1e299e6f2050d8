/*
 * Writes two supplied dependencies into a MainActivity's fields by direct assignment; nothing is
 * checked, so a null argument is stored as null.
 */
package com.gh.zqzs.view;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivity_MembersInjector {
  public static void injectDispatchingInjector(
      MainActivity instance, DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }

  public static void injectViewModelFactory(
      MainActivity instance, ViewModelProviderFactory<MainActivityViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
