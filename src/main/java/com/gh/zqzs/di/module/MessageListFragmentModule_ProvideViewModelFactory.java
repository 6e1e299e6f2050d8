/*
 * Creates a MessageListViewModel by forwarding the Application, ApiService and AppExecutor to the
 * module and throwing if it returns null; get() is unusable.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.message.msg.MessageListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageListFragmentModule_ProvideViewModelFactory implements Provider {
    public static MessageListViewModel provideViewModel(MessageListFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        // Argument order must match the parameters of createMessageListViewModel: Application,
        // then ApiService, then AppExecutor; changing that signature requires changing this call.
        MessageListViewModel viewModel = instance.createMessageListViewModel(application, apiService, executor);
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MessageListViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
