/*
 * Produces a MainActivityViewModel from the module instance with the Application, ApiService and
 * AppExecutor, throwing if the module returns null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.MainActivityViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class is named Provider... while its static method is provideViewModel; callers must use
 * that method, since get() always throws.
 */
public final class MainActivityModule_ProviderViewModelFactory implements Provider {
    public static MainActivityViewModel provideViewModel(MainActivityModule instance, Application application, ApiService apiService, AppExecutor appExecutor) {
        MainActivityViewModel viewModel = instance.createMainActivityViewModel(application, apiService, appExecutor);
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainActivityViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
