package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.MeFragmentViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(MeFragmentModule,
 * MeFragmentViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<MeFragmentViewModel>}.
 */
public final class MeFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given MeFragmentViewModel, so that instance must be built first.
     */
    public static ViewModelProviderFactory<MeFragmentViewModel> provideViewModelFactory(MeFragmentModule instance, MeFragmentViewModel viewModel) {
        ViewModelProviderFactory<MeFragmentViewModel> viewModelProviderFactory = instance.createMeFragmentViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<MeFragmentViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
