package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state. The static provideViewModel is the only way to obtain a DorsaniaDetailViewModel
 * here, since get() always throws.
 */
public final class DorsaniaDetailFragmentModule_ProvideViewModelFactory implements Provider {
    public static DorsaniaDetailViewModel provideViewModel(DorsaniaDetailFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        DorsaniaDetailViewModel viewModel = instance.createDorsaniaDetailViewModel(application, apiService, executor);
        // Throws with this message if createDorsaniaDetailViewModel returns null.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails with UnsupportedOperationException.
     */
    @Override
    public DorsaniaDetailViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
