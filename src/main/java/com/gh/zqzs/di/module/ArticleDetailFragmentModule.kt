/*
 * Creates the article-detail view model from the application, the API service and the app
 * executor. A ViewModelProviderFactory is then built around that instance.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.discover.article.ArticleDetailViewModel
import dagger.Module
import dagger.Provides

@Module
class ArticleDetailFragmentModule {

    /**
     * Unscoped: Dagger builds a new instance for every injection, including the one passed to
     * provideViewModelFactory.
     */
    @Provides
    fun provideArticleDetailViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ArticleDetailViewModel {
        return ArticleDetailViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: ArticleDetailViewModel): ViewModelProviderFactory<ArticleDetailViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
