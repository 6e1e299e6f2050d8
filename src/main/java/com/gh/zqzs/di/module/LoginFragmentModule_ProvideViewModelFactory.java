/*
 * Obtains a LoginViewModel from the module instance using the Application, ApiService and
 * AppExecutor, and refuses a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.LoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideViewModelFactory implements Provider {
    /**
     * The arguments go to createLoginViewModel in the order they arrive; a null module instance
     * makes this call throw before any check runs.
     */
    public static LoginViewModel provideViewModel(LoginFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        LoginViewModel viewModel = instance.createLoginViewModel(application, apiService, executor);
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
