/*
 * Builds the article view model from the application, the API service and the executor. The result
 * is wrapped in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.discover.article.ArticleViewModel
import dagger.Module
import dagger.Provides

@Module
class ArticleFragmentModule {

    /**
     * No scope annotation, so every request for this view model reaches this method and gets a new
     * object.
     */
    @Provides
    fun provideArticleViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ArticleViewModel {
        return ArticleViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: ArticleViewModel): ViewModelProviderFactory<ArticleViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
