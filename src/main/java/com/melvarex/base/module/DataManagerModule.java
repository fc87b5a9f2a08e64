/*
 * Adapts AppModule's cache method to the Provider interface for the component; create wraps the
 * module, and get asks it on each call.
 */
package com.melvarex.base.module;

import com.melvarex.base.util.SerializableCache;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of SerializableCache for the app component, from AppModule.
 */
public final class DataManagerModule implements Factory<SerializableCache> {
    private final AppModule module;

    private DataManagerModule(AppModule module) {
        this.module = module;
    }

    @Override
    public SerializableCache get() {
        // Each call builds a new SerializableCache over the app; null would throw
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<SerializableCache> create(AppModule module) {
        return new DataManagerModule(module);
    }
}
