/*
 * Adapts AppModule's Retrofit method to the Provider interface, taking the module and an upstream
 * builder provider; get resolves the builder first, then has the module build it.
 */
package com.melvarex.base.module;

import retrofit2.Retrofit;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of Retrofit for the app component, from AppModule.
 */
public final class RetrofitModule implements Factory<Retrofit> {
    private final AppModule module;
    private final Provider<Retrofit.Builder> builder;

    private RetrofitModule(AppModule module, Provider<Retrofit.Builder> builder) {
        this.module = module;
        this.builder = builder;
    }

    @Override
    public Retrofit get() {
        // Resolving the builder runs the whole chain behind it; null would throw
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideRetrofit(builder.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<Retrofit> create(AppModule module, Provider<Retrofit.Builder> builder) {
        return new RetrofitModule(module, builder);
    }
}
