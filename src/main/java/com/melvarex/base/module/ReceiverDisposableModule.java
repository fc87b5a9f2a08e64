/*
 * Adapts ReceiverModule to the Provider interface, so a component can ask for a
 * CompositeDisposable; create wraps the module and each get asks it again.
 */
package com.melvarex.base.module;

import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of CompositeDisposable for the app component, from ReceiverModule.
 */
public final class ReceiverDisposableModule implements Factory<CompositeDisposable> {
    private final ReceiverModule module;

    private ReceiverDisposableModule(ReceiverModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        // Each call yields a new CompositeDisposable, since the module builds one per call; null
        // would throw NullPointerException.
        return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Provider<CompositeDisposable> create(ReceiverModule module) {
        return new ReceiverDisposableModule(module);
    }
}
