package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.MainActivityViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(MainActivityModule,
 * MainActivityViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<MainActivityViewModel>}.
 */
public final class MainActivityModule_ProviderViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given MainActivityViewModel, so that instance must be built first.
     */
    public static ViewModelProviderFactory<MainActivityViewModel> provideViewModelFactory(MainActivityModule instance, MainActivityViewModel viewModel) {
        ViewModelProviderFactory<MainActivityViewModel> viewModelProviderFactory = instance.createMainActivityViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<MainActivityViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
