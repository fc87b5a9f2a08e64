/*
 * Sets a BaseDisposable's mCompositeDisposable from the stored provider, calling get once per
 * injectMembers call and throwing NullPointerException for a null target. The constructor's assert
 * checks the provider only when assertions are enabled.
 */
package com.melvarex.base;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BaseDisposable_MembersInjector implements MembersInjector<BaseDisposable> {
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public BaseDisposable_MembersInjector(
            Provider<CompositeDisposable> compositeDisposableProvider) {
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static MembersInjector<BaseDisposable> create(
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BaseDisposable_MembersInjector(compositeDisposableProvider);
    }

    @Override
    public void injectMembers(BaseDisposable instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider decides whether each BaseDisposable gets its own CompositeDisposable or a
        // shared one.
        instance.mCompositeDisposable = compositeDisposableProvider.get();
    }
}
