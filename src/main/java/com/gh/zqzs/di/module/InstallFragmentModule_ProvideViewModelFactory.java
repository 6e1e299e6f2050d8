/*
 * Creates an InstallViewModel by forwarding the Application, ApiService and AppExecutor to the
 * module instance, then rejects a null result; callers must use the static method because get()
 * throws.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.download.InstallViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallFragmentModule_ProvideViewModelFactory implements Provider {
    public static InstallViewModel provideViewModel(InstallFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        InstallViewModel viewModel = instance.createInstallViewModel(application, apiService, executor);
        // A null from createInstallViewModel throws a NullPointerException with this message
        // rather than reaching the caller.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InstallViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
