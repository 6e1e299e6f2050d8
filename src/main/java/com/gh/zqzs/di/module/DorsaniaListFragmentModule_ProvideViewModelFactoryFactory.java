package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.discover.dorsania.DorsaniaListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(DorsaniaListFragmentModule,
 * DorsaniaListViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<DorsaniaListViewModel>}.
 */
public final class DorsaniaListFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given DorsaniaListViewModel, so that instance must already be created.
     */
    public static ViewModelProviderFactory<DorsaniaListViewModel> provideViewModelFactory(DorsaniaListFragmentModule instance, DorsaniaListViewModel viewModel) {
        ViewModelProviderFactory<DorsaniaListViewModel> viewModelProviderFactory = instance.createDorsaniaListViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<DorsaniaListViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
