/*
 * Provides ModifyPasswordSecondViewModel and a factory typed to it. The provider methods here use
 * a provide prefix instead of create, but Dagger binds them by return type either way, so the
 * names do not affect how the graph is wired.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the ModifyPasswordSecondViewModel for ModifyPasswordSecondFragment and the factory that hands it out.
 */
@Module
class ModifyPasswordSecondFragmentModule {

    /**
     * The constructor takes the executor before the API service, the reverse of this method's
     * parameter order. The method is unscoped, so Dagger rebuilds the view model on every request.
     */
    @Provides
    fun provideModifyPasswordSecondViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ModifyPasswordSecondViewModel {
        return ModifyPasswordSecondViewModel(application, appExecutor, apiService)
    }

    /**
     * The factory wraps the instance returned by provideModifyPasswordSecondViewModel.
     */
    @Provides
    fun provideModifyPasswordSecondViewModelFactory(viewModel: ModifyPasswordSecondViewModel): ViewModelProviderFactory<ModifyPasswordSecondViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
