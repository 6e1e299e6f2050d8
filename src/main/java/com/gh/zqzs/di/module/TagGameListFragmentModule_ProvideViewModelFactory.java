/*
 * Builds a TagGameListViewModel for the tag-based game list by pulling an Application, an
 * ApiService and an AppExecutor from their providers and forwarding them to the module's
 * provideViewModel. Construction sits in the static method, so callers that already hold the
 * dependencies can bypass the providers. Both routes share the same non-null check.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.classify.TagGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagGameListFragmentModule_ProvideViewModelFactory implements Provider {
  /**
   * The module instance holds the creation logic; this class only gathers the inputs and validates
   * the output.
   */
  private final TagGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public TagGameListFragmentModule_ProvideViewModelFactory(TagGameListFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public TagGameListViewModel get() {
    // The order is application, service, executor, which is the reverse of the vellevan table
    // provider's last two arguments.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static TagGameListViewModel provideViewModel(TagGameListFragmentModule module, Application application,
      ApiService apiService, AppExecutor appExecutor) {
    TagGameListViewModel model = module.provideViewModel(application, apiService, appExecutor);
    // A null model from the module raises a NullPointerException carrying this message.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
