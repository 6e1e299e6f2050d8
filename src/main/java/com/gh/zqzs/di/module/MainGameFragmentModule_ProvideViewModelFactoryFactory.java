package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.MainGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(MainGameFragmentModule,
 * MainGameViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<MainGameViewModel>}.
 */
public final class MainGameFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given MainGameViewModel, so that instance must be built first.
     */
    public static ViewModelProviderFactory<MainGameViewModel> provideViewModelFactory(MainGameFragmentModule instance, MainGameViewModel viewModel) {
        ViewModelProviderFactory<MainGameViewModel> viewModelProviderFactory = instance.createMainGameViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<MainGameViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
