/*
 * Fills the injected members of a BaseNetwork with four objects taken from an AppComponent:
 * Retrofit, RxHelper, the Retrofit builder and the SerializableCache. Builder.build insists on an
 * AppComponent, and the constructor runs initialize. initialize wraps each needed getter in a
 * forwarding provider, then creates the BaseNetwork_MembersInjector that inject calls. Nothing is
 * cached here; each get goes back to the AppComponent.
 */
package com.melvarex.base.injection;

import com.melvarex.base.BaseNetwork;
import com.melvarex.base.BaseNetwork_MembersInjector;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FragmentComponentImpl implements FragmentComponent {
    private Provider<Retrofit> retrofit;
    private Provider<RxHelper> rxHelper;
    private Provider<Retrofit.Builder> retrofitBuilder;
    private Provider<SerializableCache> dataManager;
    /**
     * Built in initialize after the four providers and used by inject.
     */
    private MembersInjector<BaseNetwork> injector;

    private FragmentComponentImpl(Builder builder) {
        // Checked only when assertions are enabled; build always passes this builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The four provider fields must be assigned before BaseNetwork_MembersInjector.create is
     * called with them.
     */
    private void initialize(final Builder builder) {
        this.retrofit = new RetrofitProvider(builder.appComponent);
        this.rxHelper = new RxHelperProvider(builder.appComponent);
        this.retrofitBuilder = new RetrofitBuilderProvider(builder.appComponent);
        this.dataManager = new DataManagerProvider(builder.appComponent);
        // The providers are passed in the order Retrofit, RxHelper, Retrofit.Builder,
        // SerializableCache.
        this.injector =
                BaseNetwork_MembersInjector.create(retrofit, rxHelper, retrofitBuilder, dataManager);
    }

    @Override
    public void inject(BaseNetwork baseNetwork) {
        // Delegates to the injector; each call re-reads the AppComponent through the forwarding
        // providers.
        injector.injectMembers(baseNetwork);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * No module is needed here, so the AppComponent is the only required input; build throws
         * IllegalStateException when it is missing.
         */
        public FragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponentImpl(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls getRetrofit on every get; a null result raises NullPointerException instead of
     * reaching the BaseNetwork.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return provideRetrofit();
        }

        public Retrofit provideRetrofit() {
            return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getRxHelper with the same non-null check.
     */
    private static class RxHelperProvider implements Provider<RxHelper> {
        private final AppComponent appComponent;

        RxHelperProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxHelper get() {
            return provideRxHelper();
        }

        public RxHelper provideRxHelper() {
            return Preconditions.checkNotNull(appComponent.getRxHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getRetrofitBuilder on every get, with no caching.
     */
    private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        RetrofitBuilderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return provideRetrofitBuilder();
        }

        public Retrofit.Builder provideRetrofitBuilder() {
            return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the SerializableCache from getDataManager, rejecting null.
     */
    private static class DataManagerProvider implements Provider<SerializableCache> {
        private final AppComponent appComponent;

        DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SerializableCache get() {
            return provideDataManager();
        }

        public SerializableCache provideDataManager() {
            return Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
