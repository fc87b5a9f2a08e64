/*
 * Fills the injected members of an AbsActivity with nine objects forwarded from an AppComponent
 * and one CompositeDisposable owned by this component. Builder.build requires an AppComponent,
 * adds a default ActivityModule, and the constructor runs initialize. initialize wraps each
 * AppComponent getter in a small Provider and hands all ten providers to
 * AbsActivity_MembersInjector, which inject then delegates to. The forwarding providers cache
 * nothing, so whether the network, image and cache objects are shared depends on the AppComponent;
 * the disposable container is cached per component instance.
 */
package com.melvarex.base.injection;

import com.lzy.imagepicker.ImagePicker;
import com.melvarex.base.AbsActivity;
import com.melvarex.base.AbsActivity_MembersInjector;
import com.melvarex.base.AbsApp;
import com.melvarex.base.module.ActivityDisposableModule;
import com.melvarex.base.module.ActivityModule;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ActivityComponentImpl implements ActivityComponent {
    private Provider<AbsApp> app;
    private Provider<OkHttpClient.Builder> okHttpBuilder;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Retrofit.Builder> retrofitBuilder;
    private Provider<Retrofit> retrofit;
    private Provider<ImagePicker> imagePicker;
    private Provider<com.lzy.imagepicker.loader.ImageLoader> imagePickerConfig;
    private Provider<RxHelper> rxHelper;
    private Provider<SerializableCache> dataManager;
    /**
     * This is the one binding created here rather than forwarded. DoubleCheck wraps it, so every
     * activity injected through this component instance receives the same CompositeDisposable.
     */
    private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;
    /**
     * Built last in initialize from the providers above; inject uses nothing else.
     */
    private MembersInjector<AbsActivity> injector;

    /**
     * Reachable only through Builder.build, which has already checked appComponent and filled in
     * module.
     */
    private ActivityComponentImpl(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null builder fails
        // on the first field access in initialize.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers set the AppComponent on the returned builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of steps matters: every provider field must be assigned before
     * AbsActivity_MembersInjector.create reads it, or the injector would capture nulls.
     */
    private void initialize(final Builder builder) {
        // Each forwarding provider only stores the AppComponent and calls its matching getter on
        // every get, not at construction time.
        this.app = new AppProvider(builder.appComponent);
        this.okHttpBuilder = new OkHttpBuilderProvider(builder.appComponent);
        this.okHttpClient = new OkHttpClientProvider(builder.appComponent);
        this.retrofitBuilder = new RetrofitBuilderProvider(builder.appComponent);
        this.retrofit = new RetrofitProvider(builder.appComponent);
        this.imagePicker = new ImagePickerProvider(builder.appComponent);
        this.imagePickerConfig = new ImagePickerConfigProvider(builder.appComponent);
        this.rxHelper = new RxHelperProvider(builder.appComponent);
        this.dataManager = new DataManagerProvider(builder.appComponent);
        // DoubleCheck memoizes the first value from the module factory, so repeated get calls
        // return one CompositeDisposable for the life of this component.
        this.compositeDisposable =
                DoubleCheck.provider(ActivityDisposableModule.create(builder.module));
        // Receives all ten providers; the injector, not this class, decides when get is called on
        // each.
        this.injector =
           AbsActivity_MembersInjector.create(
                        app,
                        okHttpBuilder,
                        okHttpClient,
                        retrofitBuilder,
                        retrofit,
                        imagePicker,
                        imagePickerConfig,
                        rxHelper,
                        dataManager,
                        compositeDisposable);
    }

    @Override
    public void inject(AbsActivity absActivity) {
        // Delegates entirely to the injector built in initialize. Activities injected through the
        // same component therefore share the cached CompositeDisposable.
        injector.injectMembers(absActivity);
    }

    /**
     * Collects the component's inputs; only the AppComponent can be set from outside.
     */
    public static final class Builder {
        /**
         * There is no setter for this field, so build always fills it with a default
         * ActivityModule.
         */
        private ActivityModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fills in the module default first and then validates. For example, builder().build()
         * without setAppComponent throws IllegalStateException naming AppComponent.
         */
        public ActivityComponent build() {
            if (module == null) {
                this.module = new ActivityModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Rejects null here with a NullPointerException, so the check in build fires only when
            // the setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Forwards to AppComponent.getApp on every get, with no caching.
     */
    private static class AppProvider implements Provider<AbsApp> {
        private final AppComponent appComponent;

        AppProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AbsApp get() {
            return provideApp();
        }

        /**
         * A null result becomes a NullPointerException carrying the message below, instead of a
         * null injected field.
         */
        public AbsApp provideApp() {
            return Preconditions.checkNotNull(appComponent.getApp(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for the OkHttp builder; whether each get yields a new or a shared
     * builder is up to the AppComponent.
     */
    private static class OkHttpBuilderProvider implements Provider<OkHttpClient.Builder> {
        private final AppComponent appComponent;

        OkHttpBuilderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OkHttpClient.Builder get() {
            return provideOkHttpBuilder();
        }

        /**
         * Fails fast if getOkHttpBuilder returns null.
         */
        public OkHttpClient.Builder provideOkHttpBuilder() {
            return Preconditions.checkNotNull(appComponent.getOkHttpBuilder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getOkHttpClient on each get and passes its result through unchanged once the non-null
     * check passes.
     */
    private static class OkHttpClientProvider implements Provider<OkHttpClient> {
        private final AppComponent appComponent;

        OkHttpClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OkHttpClient get() {
            return provideOkHttpClient();
        }

        public OkHttpClient provideOkHttpClient() {
            return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards the Retrofit builder from the AppComponent on every get.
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
     * Forwards getRetrofit on every get; it holds no instance of its own.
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
     * Forwards getImagePicker, rejecting a null result.
     */
    private static class ImagePickerProvider implements Provider<ImagePicker> {
        private final AppComponent appComponent;

        ImagePickerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImagePicker get() {
            return provideImagePicker();
        }

        public ImagePicker provideImagePicker() {
            return Preconditions.checkNotNull(appComponent.getImagePicker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the image loader through getImagePickerConfig, the getter name the AppComponent
     * uses for this type.
     */
    private static class ImagePickerConfigProvider implements Provider<com.lzy.imagepicker.loader.ImageLoader> {
        private final AppComponent appComponent;

        ImagePickerConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.lzy.imagepicker.loader.ImageLoader get() {
            return provideImagePickerConfig();
        }

        public com.lzy.imagepicker.loader.ImageLoader provideImagePickerConfig() {
            return Preconditions.checkNotNull(appComponent.getImagePickerConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getRxHelper on every get.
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
     * Supplies the SerializableCache through getDataManager, the name used for that type across
     * these components.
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
