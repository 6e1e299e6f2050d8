/*
 * Builds a DorsaniaListViewModel through the module instance, passing only the Application and
 * ApiService, and turns a null result into an exception; get() cannot be used.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.discover.dorsania.DorsaniaListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DorsaniaListFragmentModule_ProvideViewModelFactory implements Provider {
    /**
     * Unlike most sibling factories this takes no AppExecutor, matching the two arguments of
     * createDorsaniaListViewModel.
     */
    public static DorsaniaListViewModel provideViewModel(DorsaniaListFragmentModule instance, Application application, ApiService apiService) {
        DorsaniaListViewModel viewModel = instance.createDorsaniaListViewModel(application, apiService);
        // Throws with this message if createDorsaniaListViewModel returns null.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DorsaniaListViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
