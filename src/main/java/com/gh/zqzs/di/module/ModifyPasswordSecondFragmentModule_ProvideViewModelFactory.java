/*
 * Builds a ModifyPasswordSecondViewModel through the module instance with the Application,
 * ApiService and AppExecutor, and throws on a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPasswordSecondFragmentModule_ProvideViewModelFactory implements Provider {
    public static ModifyPasswordSecondViewModel provideViewModel(ModifyPasswordSecondFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        // The module method called here is provideModifyPasswordSecondViewModel, not a create...
        // name as in most sibling factories, so renaming it requires changing this call.
        ModifyPasswordSecondViewModel viewModel = instance.provideModifyPasswordSecondViewModel(application, apiService, executor);
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ModifyPasswordSecondViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
