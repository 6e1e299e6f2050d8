package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(ModifyPasswordFirstFragmentModule,
 * ModifyPasswordFirstViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<ModifyPasswordFirstViewModel>}.
 */
public final class ModifyPasswordFirstFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given ModifyPasswordFirstViewModel, so that instance must already be
     * created before this call.
     */
    public static ViewModelProviderFactory<ModifyPasswordFirstViewModel> provideViewModelFactory(ModifyPasswordFirstFragmentModule instance, ModifyPasswordFirstViewModel viewModel) {
        ViewModelProviderFactory<ModifyPasswordFirstViewModel> viewModelProviderFactory = instance.createModifyPasswordFirstViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<ModifyPasswordFirstViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
