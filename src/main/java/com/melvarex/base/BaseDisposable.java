/*
 * Base for non-UI classes that need a CompositeDisposable. Its constructor injects one from the
 * application component, so AbsApp must be created first.
 */
package com.melvarex.base;

import com.melvarex.base.injection.ReceiverComponentImpl;

import io.reactivex.disposables.CompositeDisposable;

public class BaseDisposable {

    protected CompositeDisposable mCompositeDisposable;

    public BaseDisposable() {
        ReceiverComponentImpl
                .builder()
                .setAppComponent(AbsApp.getInstance().getComponent())
                .build()
                .inject(this);
    }
}
