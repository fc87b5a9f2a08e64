/*
 * Adapts AppModule's Retrofit builder method to the Provider interface, taking the module and an
 * upstream client provider; get resolves the client first, then passes it on.
 */
package com.melvarex.base.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of Retrofit.Builder for the app component, from AppModule.
 */
public final class RetrofitBuilderModule implements Factory<Retrofit.Builder> {
    private final AppModule module;
    private final Provider<OkHttpClient> client;

    private RetrofitBuilderModule(AppModule module, Provider<OkHttpClient> client) {
        this.module = module;
        this.client = client;
    }

    @Override
    public Retrofit.Builder get() {
        // Resolving the client runs the builder step behind it as well; the base URL setting is
        // read at this moment. Null would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(client.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<Retrofit.Builder> create(AppModule module, Provider<OkHttpClient> client) {
        return new RetrofitBuilderModule(module, client);
    }
}
