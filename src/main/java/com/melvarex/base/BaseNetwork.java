/*
 * Base for network classes. Its constructor fills the Retrofit instance and builder, the RxHelper
 * and the SerializableCache from the application component, so AbsApp.onCreate must have run
 * before any subclass is constructed.
 */
package com.melvarex.base;

import com.melvarex.base.injection.FragmentComponentImpl;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import retrofit2.Retrofit;

public class BaseNetwork {

    protected Retrofit retrofit;

    protected RxHelper rxHelper;

    protected Retrofit.Builder retrofitBuilder;

    protected SerializableCache cacheUtils;

    public BaseNetwork() {
        FragmentComponentImpl.builder()
                .setAppComponent(AbsApp.getInstance().getComponent())
                .build().inject(this);
    }
}
