/*
 * Builds the application-wide object graph from one AppModule and exposes it through the
 * AppComponent getters. Builder.build requires a module, then initialize creates one memoized
 * provider per binding. It chains the network bindings so the OkHttp builder feeds the client, the
 * client feeds the Retrofit builder and that feeds Retrofit, while the image loader feeds the
 * ImagePicker. Each getter just calls get on its provider, so an object is created on first
 * request and the same instance is returned afterwards.
 */
package com.melvarex.base.injection;

import com.lzy.imagepicker.ImagePicker;
import com.melvarex.base.AbsApp;
import com.melvarex.base.module.AppModule;
import com.melvarex.base.module.AppProvidesModule;
import com.melvarex.base.module.DataManagerModule;
import com.melvarex.base.module.ImagePickerConfigModule;
import com.melvarex.base.module.ImagePickerModule;
import com.melvarex.base.module.OkHttpBuilderModule;
import com.melvarex.base.module.OkHttpClientModule;
import com.melvarex.base.module.RetrofitBuilderModule;
import com.melvarex.base.module.RetrofitModule;
import com.melvarex.base.module.RxHelperModule;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    private Provider<AbsApp> app;
    private Provider<SerializableCache> dataManager;
    private Provider<RxHelper> rxHelper;
    private Provider<OkHttpClient.Builder> okHttpBuilder;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Retrofit.Builder> retrofitBuilder;
    private Provider<Retrofit> retrofit;
    private Provider<com.lzy.imagepicker.loader.ImageLoader> imagePickerConfig;
    private Provider<ImagePicker> imagePicker;

    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments is required: OkHttpClientModule gets the okHttpBuilder field,
     * RetrofitBuilderModule gets okHttpClient, RetrofitModule gets retrofitBuilder and
     * ImagePickerModule gets imagePickerConfig. Each field must therefore be set before the line
     * that passes it on, or a null provider would be captured.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck caches the first object from each module factory, making each binding a
        // single instance within this component.
        this.app = DoubleCheck.provider(AppProvidesModule.create(builder.module));
        this.dataManager = DoubleCheck.provider(DataManagerModule.create(builder.module));
        this.rxHelper = DoubleCheck.provider(RxHelperModule.create(builder.module));
        this.okHttpBuilder = DoubleCheck.provider(OkHttpBuilderModule.create(builder.module));
        // The first getRetrofit call walks the chain: retrofit asks retrofitBuilder, which asks
        // okHttpClient, which asks okHttpBuilder. Later calls at any level return the cached
        // objects.
        this.okHttpClient = DoubleCheck.provider(OkHttpClientModule.create(builder.module, okHttpBuilder));
        this.retrofitBuilder = DoubleCheck.provider(RetrofitBuilderModule.create(builder.module, okHttpClient));
        this.retrofit = DoubleCheck.provider(RetrofitModule.create(builder.module, retrofitBuilder));
        this.imagePickerConfig = DoubleCheck.provider(ImagePickerConfigModule.create(builder.module));
        this.imagePicker = DoubleCheck.provider(ImagePickerModule.create(builder.module, imagePickerConfig));
    }

    @Override
    public AbsApp getApp() {
        // Like every getter below, this triggers creation on the first call and returns the cached
        // instance afterwards.
        return app.get();
    }

    @Override
    public SerializableCache getDataManager() {
        return dataManager.get();
    }

    @Override
    public RxHelper getRxHelper() {
        return rxHelper.get();
    }

    @Override
    public OkHttpClient.Builder getOkHttpBuilder() {
        return okHttpBuilder.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient.get();
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder.get();
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofit.get();
    }

    @Override
    public ImagePicker getImagePicker() {
        return imagePicker.get();
    }

    @Override
    public com.lzy.imagepicker.loader.ImageLoader getImagePickerConfig() {
        return imagePickerConfig.get();
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        /**
         * There is no default module here: build throws IllegalStateException if setModule was
         * never called.
         */
        public AppComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder setModule(AppModule module) {
            // Null is rejected immediately with a NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }


}
