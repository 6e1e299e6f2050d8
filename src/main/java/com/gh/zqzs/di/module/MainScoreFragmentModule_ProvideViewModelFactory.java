/*
 * Creates a MainScoreViewModel through the module instance with the Application, ApiService and
 * AppExecutor; a null result throws instead of being returned.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.score.MainScoreViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScoreFragmentModule_ProvideViewModelFactory implements Provider {
    public static MainScoreViewModel provideViewModel(MainScoreFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        MainScoreViewModel viewModel = instance.createMainScoreViewModel(application, apiService, executor);
        // On success the same object that createMainScoreViewModel returned is handed back, not a
        // copy, so any state it set up stays.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainScoreViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
