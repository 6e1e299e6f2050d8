package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.score.MainScoreViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(MainScoreFragmentModule,
 * MainScoreViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<MainScoreViewModel>}.
 */
public final class MainScoreFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given MainScoreViewModel, so that instance must already be created.
     */
    public static ViewModelProviderFactory<MainScoreViewModel> provideViewModelFactory(MainScoreFragmentModule instance, MainScoreViewModel viewModel) {
        ViewModelProviderFactory<MainScoreViewModel> viewModelProviderFactory = instance.createMainScoreViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<MainScoreViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
