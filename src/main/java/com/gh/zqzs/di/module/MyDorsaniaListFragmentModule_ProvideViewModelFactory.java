package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module method here is named provideMyDorsaniaListViewModel, not create..., so renaming either
 * side breaks this call.
 */
public final class MyDorsaniaListFragmentModule_ProvideViewModelFactory implements Provider {
    public static MyDorsaniaListViewModel provideViewModel(MyDorsaniaListFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        MyDorsaniaListViewModel viewModel = instance.provideMyDorsaniaListViewModel(application, apiService, executor);
        // Throws with this message if the module returns null.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calling get() always fails with UnsupportedOperationException.
     */
    @Override
    public MyDorsaniaListViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
