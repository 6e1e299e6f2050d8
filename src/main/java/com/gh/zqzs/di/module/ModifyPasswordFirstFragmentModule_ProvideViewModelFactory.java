/*
 * Obtains a ModifyPasswordFirstViewModel from the module instance with the Application, ApiService
 * and AppExecutor, and fails with an exception instead of returning null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPasswordFirstFragmentModule_ProvideViewModelFactory implements Provider {
    public static ModifyPasswordFirstViewModel provideViewModel(ModifyPasswordFirstFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        ModifyPasswordFirstViewModel viewModel = instance.createModifyPasswordFirstViewModel(application, apiService, executor);
        // A null from createModifyPasswordFirstViewModel becomes a NullPointerException here, so a
        // module method that returns null fails at creation rather than later in use.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ModifyPasswordFirstViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
