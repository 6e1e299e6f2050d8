package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state. The static provideViewModel is the only way to obtain a VelleVanListViewModel here,
 * since get() always throws.
 */
public final class VelleVanListFragmentModule_ProvideViewModelFactory implements Provider {
    public static VelleVanListViewModel provideViewModel(VelleVanListFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        VelleVanListViewModel viewModel = instance.createVelleVanListViewModel(application, apiService, executor);
        // Throws with this message if createVelleVanListViewModel returns null.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails with UnsupportedOperationException.
     */
    @Override
    public VelleVanListViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
