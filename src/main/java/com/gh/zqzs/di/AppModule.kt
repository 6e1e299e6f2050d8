/*
 * Provides the app-wide database, the download DAO and the binding component as singletons. It
 * also assembles Retrofit on top of whichever OkHttpClient the graph supplies, and creates the
 * ApiService from that Retrofit.
 */
package com.gh.zqzs.di

import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.common.download.DownloadDao
import com.gh.zqzs.common.network.ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideAppDatabase(): AppDataBase {
        // The one database the rest of the app reaches through AppDataBase.getInstance(), so the
        // graph's DAO and theirs share its tables and invalidation tracker.
        return AppDataBase.getInstance()
    }

    @Singleton
    @Provides
    fun provideDataBindingComponent(): CompositeDataBindingComponent {
        return CompositeDataBindingComponent()
    }

    /**
     * Unscoped, so Dagger builds a new Retrofit for each injection. The base URL ends in "/" so
     * that relative endpoint paths resolve under it. The RxJava2 adapter lets ApiService methods
     * return Rx types.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl("https://api.gamestore.example/v3d5/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Singleton
    @Provides
    fun provideDownloadDao(database: AppDataBase): DownloadDao {
        return database.apkDownloadDao()
    }

    /**
     * Also unscoped, so each injection gets a new service proxy from the Retrofit passed in.
     */
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

}
