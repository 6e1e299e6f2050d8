/*
 * Produces a DownloadDao from an AppDataBase: get pulls the database from appDatabaseProvider,
 * then hands it to AppModule.provideDownloadDao through the static helper, so the database
 * provider must be able to supply a value before the first get.
 */
package com.gh.zqzs.di;

import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadDaoFactory implements Provider {
    private final AppModule module;
    private final Provider<AppDataBase> appDatabaseProvider;

    public AppModule_ProvideDownloadDaoFactory(AppModule module, Provider<AppDataBase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    public static AppModule_ProvideDownloadDaoFactory create(AppModule module, Provider<AppDataBase> appDatabaseProvider) {
        return new AppModule_ProvideDownloadDaoFactory(module, appDatabaseProvider);
    }

    public static DownloadDao provideDownloadDao(AppModule module, AppDataBase appDatabase) {
        DownloadDao dao = module.provideDownloadDao(appDatabase);
        // A null DAO from the module stops here with a NullPointerException carrying this message.
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public DownloadDao get() {
        return provideDownloadDao(module, appDatabaseProvider.get());
    }
}
