/*
 * Adapts AppModule's HTTP builder method to the Provider interface; create wraps the module, and
 * get asks it on each call.
 */
package com.melvarex.base.module;

import okhttp3.OkHttpClient;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of OkHttpClient.Builder for the app component, from AppModule.
 */
public final class OkHttpBuilderModule implements Factory<OkHttpClient.Builder> {
    private final AppModule module;

    private OkHttpBuilderModule(AppModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Each call returns a new builder already carrying timeouts and interceptors, so changes
        // to one don't reach the next.
        return Preconditions.checkNotNull(module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<OkHttpClient.Builder> create(AppModule module) {
        return new OkHttpBuilderModule(module);
    }
}
