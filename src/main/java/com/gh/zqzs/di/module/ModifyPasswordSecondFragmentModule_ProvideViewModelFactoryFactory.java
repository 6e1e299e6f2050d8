package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(ModifyPasswordSecondFragmentModule,
 * ModifyPasswordSecondViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<ModifyPasswordSecondViewModel>}.
 */
public final class ModifyPasswordSecondFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * This calls provideModifyPasswordSecondViewModelFactory, so the module method name must stay
     * in step. The factory wraps the given viewModel instance.
     */
    public static ViewModelProviderFactory<ModifyPasswordSecondViewModel> provideViewModelFactory(ModifyPasswordSecondFragmentModule instance, ModifyPasswordSecondViewModel viewModel) {
        ViewModelProviderFactory<ModifyPasswordSecondViewModel> viewModelProviderFactory = instance.provideModifyPasswordSecondViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<ModifyPasswordSecondViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
