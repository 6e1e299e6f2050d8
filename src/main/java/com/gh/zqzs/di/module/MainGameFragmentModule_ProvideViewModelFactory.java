/*
 * Builds a MainGameViewModel by passing the Application, ApiService and AppExecutor to the
 * module's create method and turning a null result into an exception.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.MainGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainGameFragmentModule_ProvideViewModelFactory implements Provider {
    public static MainGameViewModel provideViewModel(MainGameFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        MainGameViewModel viewModel = instance.createMainGameViewModel(application, apiService, executor);
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Provider is implemented as a raw type, so this override can narrow the return type of get()
     * to MainGameViewModel.
     */
    @Override
    public MainGameViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
