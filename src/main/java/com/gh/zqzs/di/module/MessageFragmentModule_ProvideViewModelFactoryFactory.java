package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.message.MessageFragmentViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(MessageFragmentModule,
 * MessageFragmentViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<MessageFragmentViewModel>}.
 */
public final class MessageFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given MessageFragmentViewModel, so that instance must already be
     * created.
     */
    public static ViewModelProviderFactory<MessageFragmentViewModel> provideViewModelFactory(MessageFragmentModule instance, MessageFragmentViewModel viewModel) {
        ViewModelProviderFactory<MessageFragmentViewModel> viewModelProviderFactory = instance.createMessageFragmentViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<MessageFragmentViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
