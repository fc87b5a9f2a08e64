/*
 * Declares the single entry point that fills a BaseDisposable's injected members.
 */
package com.melvarex.base.injection;

import com.melvarex.base.BaseDisposable;

public interface ReceiverComponent {

    void inject(BaseDisposable baseDisposable);

}
