package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(DorsaniaDetailFragmentModule,
 * DorsaniaDetailViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<DorsaniaDetailViewModel>}.
 */
public final class DorsaniaDetailFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given DorsaniaDetailViewModel, so that instance must be created first.
     */
    public static ViewModelProviderFactory<DorsaniaDetailViewModel> provideViewModelFactory(DorsaniaDetailFragmentModule instance, DorsaniaDetailViewModel viewModel) {
        ViewModelProviderFactory<DorsaniaDetailViewModel> viewModelProviderFactory = instance.createDorsaniaDetailViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<DorsaniaDetailViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
