package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(HistoryVersionListFragmentModule,
 * HistoryVersionListViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<HistoryVersionListViewModel>}.
 */
public final class HistoryVersionListFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the exact viewModel instance passed in, so it must be built before this
     * call.
     */
    public static ViewModelProviderFactory<HistoryVersionListViewModel> provideViewModelFactory(HistoryVersionListFragmentModule instance, HistoryVersionListViewModel viewModel) {
        ViewModelProviderFactory<HistoryVersionListViewModel> viewModelProviderFactory = instance.createHistoryVersionListViewModelFactory(viewModel);
        // A null factory from the module fails here at once rather than later at first use.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; use the static method instead.
     */
    @Override
    public ViewModelProviderFactory<HistoryVersionListViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
