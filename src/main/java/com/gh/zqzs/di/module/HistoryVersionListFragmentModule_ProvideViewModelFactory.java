/*
 * Builds a HistoryVersionListViewModel by handing the Application, ApiService and AppExecutor to
 * the module's create method, and fails on a null result instead of returning it.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryVersionListFragmentModule_ProvideViewModelFactory implements Provider {
    public static HistoryVersionListViewModel provideViewModel(HistoryVersionListFragmentModule instance, Application application, ApiService apiService, AppExecutor executor) {
        HistoryVersionListViewModel viewModel = instance.createHistoryVersionListViewModel(application, apiService, executor);
        // checkNotNull returns viewModel unchanged when it is non-null and otherwise throws a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HistoryVersionListViewModel get() {
        // Only the static method provides the instance.
        throw new UnsupportedOperationException();
    }
}
