/*
 * Dagger module that constructs the settings view model and provides a factory holding that
 * prebuilt instance.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.setting.SettingViewModel

import dagger.Module
import dagger.Provides

@Module
class SettingFragmentModule {

    @Provides
    fun createViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SettingViewModel {
        return SettingViewModel(application, apiService, appExecutor)
    }

    /**
     * Neither provider is scoped, so each factory request also triggers a new view model.
     */
    @Provides
    fun createViewModelFactory(viewModel: SettingViewModel) = ViewModelProviderFactory(viewModel)

}
