/*
 * Builds a MessageFragmentViewModel through the module instance from the Application, ApiService
 * and AppExecutor, rejecting a null result with an exception.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.message.MessageFragmentViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageFragmentModule_ProvideViewModelFactory implements Provider {
    public static MessageFragmentViewModel provideViewModel(MessageFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        MessageFragmentViewModel viewModel = instance.createMessageFragmentViewModel(application, apiService, executor);
        // checkNotNull passes viewModel through when it is set and otherwise throws a
        // NullPointerException with this message, so callers never receive null from here.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MessageFragmentViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
