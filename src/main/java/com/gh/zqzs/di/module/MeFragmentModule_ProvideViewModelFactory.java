/*
 * Gets a MeFragmentViewModel from the module instance, forwarding the Application, ApiService and
 * AppExecutor, and throws when the module hands back null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.MeFragmentViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeFragmentModule_ProvideViewModelFactory implements Provider {
    /**
     * Holds no fields, so each call delegates straight to createMeFragmentViewModel; whether
     * repeated calls share an instance depends on that method alone.
     */
    public static MeFragmentViewModel provideViewModel(MeFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        MeFragmentViewModel viewModel = instance.createMeFragmentViewModel(application, apiService, executor);
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MeFragmentViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
