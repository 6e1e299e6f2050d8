/*
 * Provides the AppDataBase from AppModule.provideAppDatabase: get calls the static helper, and
 * this class stores no instance, so any sharing has to come from the module or from whatever wraps
 * this provider.
 */
package com.gh.zqzs.di;

import com.gh.zqzs.common.database.AppDataBase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Provider {
    private final AppModule module;

    public AppModule_ProvideAppDatabaseFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideAppDatabaseFactory create(AppModule module) {
        return new AppModule_ProvideAppDatabaseFactory(module);
    }

    public static AppDataBase provideAppDatabase(AppModule module) {
        AppDataBase base = module.provideAppDatabase();
        // A null database fails here with a NullPointerException.
        Preconditions.checkNotNull(base, "Cannot return null from a non-@Nullable @Provides method");
        return base;
    }

    @Override
    public AppDataBase get() {
        return provideAppDatabase(module);
    }
}
