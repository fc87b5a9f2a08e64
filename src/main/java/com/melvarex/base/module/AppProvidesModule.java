/*
 * Adapts AppModule's app method to the Provider interface for the component; create wraps the
 * module.
 */
package com.melvarex.base.module;

import com.melvarex.base.AbsApp;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of AbsApp for the app component, from AppModule.
 */
public final class AppProvidesModule implements Factory<AbsApp> {
    private final AppModule module;

    private AppProvidesModule(AppModule module) {
        this.module = module;
    }

    @Override
    public AbsApp get() {
        // Returns the same AbsApp each time, the one the module was built with; null would throw
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<AbsApp> create(AppModule module) {
        return new AppProvidesModule(module);
    }
}
