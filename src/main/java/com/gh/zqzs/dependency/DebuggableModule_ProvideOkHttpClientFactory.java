/*
 * Supplies the OkHttpClient built by DebuggableModule.createQuickTimeoutClient: get delegates to
 * the static provideOkHttpClient, which calls the module on every request, with no caching in this
 * class.
 */
package com.gh.zqzs.dependency;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DebuggableModule_ProvideOkHttpClientFactory implements Provider {
    private final DebuggableModule module;

    public DebuggableModule_ProvideOkHttpClientFactory(DebuggableModule module) {
        this.module = module;
    }

    public static DebuggableModule_ProvideOkHttpClientFactory create(DebuggableModule module) {
        return new DebuggableModule_ProvideOkHttpClientFactory(module);
    }

    public static OkHttpClient provideOkHttpClient(DebuggableModule module) {
        OkHttpClient client = module.createQuickTimeoutClient();
        // A null client throws a NullPointerException with this message instead of reaching the
        // injected code.
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module);
    }
}
