/*
 * Sets a SplashActivity's API service and view model factory fields by plain assignment; the
 * fields must stay non-private because another class writes them directly.
 */
package com.gh.zqzs.view;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;

public final class SplashActivity_MembersInjector {
  public static void injectApiService(SplashActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectViewModelFactory(
      SplashActivity instance, ViewModelProviderFactory<SplashViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
