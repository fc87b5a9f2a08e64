/*
 * Base presenter that keeps a view reference until onDestroy(), which drops it and disposes the
 * inherited composite disposable.
 */
package com.obdavia.hospital.core.base;

import com.melvarex.base.BaseDisposable;

/**
 * presenter 基类
 */

public class BasePresenter<V extends ErrorView> extends BaseDisposable {
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    public void onDestroy() {
        // The null check makes a second onDestroy() do nothing.
        if (mView != null) {
            mView = null;
            mCompositeDisposable.dispose();
        }
    }
}
