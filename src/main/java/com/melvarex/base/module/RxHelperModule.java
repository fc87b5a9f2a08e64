/*
 * Adapts AppModule's Rx helper method to the Provider interface for the component; create wraps
 * the module.
 */
package com.melvarex.base.module;

import com.melvarex.base.net.RxHelper;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of RxHelper for the app component, from AppModule.
 */
public final class RxHelperModule implements Factory<RxHelper> {
    private final AppModule module;

    private RxHelperModule(AppModule module) {
        this.module = module;
    }

    @Override
    public RxHelper get() {
        // Each call builds a new RxHelper; null would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideRxHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<RxHelper> create(AppModule module) {
        return new RxHelperModule(module);
    }
}
