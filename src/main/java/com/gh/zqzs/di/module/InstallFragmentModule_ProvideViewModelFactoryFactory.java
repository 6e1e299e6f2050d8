package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.download.InstallViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(InstallFragmentModule,
 * InstallViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<InstallViewModel>}.
 */
public final class InstallFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given InstallViewModel, so that instance must already exist.
     */
    public static ViewModelProviderFactory<InstallViewModel> provideViewModelFactory(InstallFragmentModule instance, InstallViewModel viewModel) {
        ViewModelProviderFactory<InstallViewModel> viewModelProviderFactory = instance.createInstallViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<InstallViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
