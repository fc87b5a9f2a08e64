/*
 * Declares the single entry point that fills a BaseNetwork's injected members.
 */
package com.melvarex.base.injection;

import com.melvarex.base.BaseNetwork;

public interface FragmentComponent {

    void inject(BaseNetwork baseNetwork);

}
