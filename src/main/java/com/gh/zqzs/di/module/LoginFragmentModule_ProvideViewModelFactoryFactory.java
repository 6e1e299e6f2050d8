package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.LoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(LoginFragmentModule,
 * LoginViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<LoginViewModel>}.
 */
public final class LoginFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given LoginViewModel, so that instance must be built first.
     */
    public static ViewModelProviderFactory<LoginViewModel> provideViewModelFactory(LoginFragmentModule instance, LoginViewModel viewModel) {
        ViewModelProviderFactory<LoginViewModel> viewModelProviderFactory = instance.createLoginViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<LoginViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
