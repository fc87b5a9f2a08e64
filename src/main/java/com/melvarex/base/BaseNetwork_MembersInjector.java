/*
 * Supplies a BaseNetwork's four protected fields from four stored providers. create and the
 * constructor only keep the providers. injectMembers rejects a null target, then calls each
 * provider's get once and assigns the result in the order retrofit, rxHelper, retrofitBuilder,
 * cacheUtils.
 */
package com.melvarex.base;

import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseNetwork_MembersInjector implements MembersInjector<BaseNetwork> {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<RxHelper> rxHelperProvider;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<SerializableCache> cacheUtilsProvider;

    public BaseNetwork_MembersInjector(Provider<Retrofit> retrofitProvider,
                                       Provider<RxHelper> rxHelperProvider,
                                       Provider<Retrofit.Builder> retrofitBuilderProvider,
                                       Provider<SerializableCache> cacheUtilsProvider) {
        // These are checked only when assertions are enabled; otherwise a null provider fails at
        // injectMembers with a NullPointerException.
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert rxHelperProvider != null;
        this.rxHelperProvider = rxHelperProvider;
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        assert cacheUtilsProvider != null;
        this.cacheUtilsProvider = cacheUtilsProvider;
    }

    /**
     * Forwards the four providers to the constructor in its parameter order.
     */
    public static MembersInjector<BaseNetwork> create(Provider<Retrofit> retrofitProvider,
                                                      Provider<RxHelper> rxHelperProvider,
                                                      Provider<Retrofit.Builder> retrofitBuilderProvider,
                                                      Provider<SerializableCache> cacheUtilsProvider) {
        return new BaseNetwork_MembersInjector(retrofitProvider,
                rxHelperProvider,
                retrofitBuilderProvider,
                cacheUtilsProvider);
    }

    @Override
    public void injectMembers(BaseNetwork instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider throws, the fields assigned before it keep their new values and the later
        // fields are left untouched.
        instance.retrofit = retrofitProvider.get();
        instance.rxHelper = rxHelperProvider.get();
        instance.retrofitBuilder = retrofitBuilderProvider.get();
        instance.cacheUtils = cacheUtilsProvider.get();
    }
}
