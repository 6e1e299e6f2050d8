/*
 * Creates the Retrofit from an OkHttpClient: get asks okHttpClientProvider for a client and passes
 * it to AppModule.provideRetrofit through the static helper, which callers that already hold a
 * client can call directly.
 */
package com.gh.zqzs.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Provider {
    private final AppModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AppModule_ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static AppModule_ProvideRetrofitFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(AppModule module, OkHttpClient okHttpClient) {
        Retrofit retrofit = module.provideRetrofit(okHttpClient);
        // A null Retrofit triggers a NullPointerException with this message rather than being
        // returned.
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Each call queries the client provider again; this class keeps no result between calls.
        return provideRetrofit(module, okHttpClientProvider.get());
    }
}
