/*
 * Builds the ApiService from a Retrofit: each get first asks retrofitProvider for a Retrofit, then
 * passes it to AppModule.provideApiService through the static helper, which also serves callers
 * that already hold a Retrofit.
 */
package com.gh.zqzs.di;

import com.gh.zqzs.common.network.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiServiceFactory implements Provider {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AppModule_ProvideApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AppModule_ProvideApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new AppModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService provideApiService(AppModule module, Retrofit retrofit) {
        ApiService service = module.provideApiService(retrofit);
        // Rejects a null service from the module with a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public ApiService get() {
        return provideApiService(module, retrofitProvider.get());
    }
}
