package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.message.msg.MessageListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used for invoking {@link #provideViewModelFactory(MessageListFragmentModule,
 * MessageListViewModel)} to create
 * an instance of {@linkplain ViewModelProviderFactory<MessageListViewModel>}.
 */
public final class MessageListFragmentModule_ProvideViewModelFactoryFactory implements Provider {
    /**
     * The factory wraps the given MessageListViewModel, so that instance must already be created.
     */
    public static ViewModelProviderFactory<MessageListViewModel> provideViewModelFactory(MessageListFragmentModule instance, MessageListViewModel viewModel) {
        ViewModelProviderFactory<MessageListViewModel> viewModelProviderFactory = instance.createMessageListViewModelFactory(viewModel);
        // A null factory from the module is rejected here with this message.
        return Preconditions.checkNotNull(viewModelProviderFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails; only the static method supplies a factory.
     */
    @Override
    public ViewModelProviderFactory<MessageListViewModel> get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
