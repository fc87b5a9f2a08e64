/*
 * Adapts AppModule's client method to the Provider interface, taking the module and an upstream
 * builder provider; get resolves the builder first, then has the module build it.
 */
package com.melvarex.base.module;

import okhttp3.OkHttpClient;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of OkHttpClient for the app component, from AppModule.
 */
public final class OkHttpClientModule implements Factory<OkHttpClient> {
    private final AppModule module;
    private final Provider<OkHttpClient.Builder> builder;

    private OkHttpClientModule(AppModule module, Provider<OkHttpClient.Builder> builder) {
        this.module = module;
        this.builder = builder;
    }

    @Override
    public OkHttpClient get() {
        // With the builder factory shown, each get builds its client from a new builder; null
        // would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideOkHttpClient(builder.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<OkHttpClient> create(AppModule module, Provider<OkHttpClient.Builder> builder) {
        return new OkHttpClientModule(module, builder);
    }
}
