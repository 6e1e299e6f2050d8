package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(VelleVanListFragmentModule,
 * VelleVanListViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<VelleVanListViewModel>}.
 */
public final class VelleVanListFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given VelleVanListViewModel, so that instance must already be created.
     */
    public static ViewModelProviderFactory<VelleVanListViewModel> provideViewModelFactory(VelleVanListFragmentModule instance, VelleVanListViewModel viewModel) {
        ViewModelProviderFactory<VelleVanListViewModel> viewModelProviderFactory = instance.createVelleVanListViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<VelleVanListViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
