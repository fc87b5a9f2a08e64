package com.melvarex.base.module;

import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Gives each component built with it its own set of subscriptions to dispose together.
 */
@Module
public class FragmentModule {

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
