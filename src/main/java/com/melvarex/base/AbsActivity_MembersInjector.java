/*
 * Fills every protected field of an AbsActivity from one Provider per field. The factory method
 * create and the constructor only store the ten providers, and no object is obtained until
 * injectMembers runs. At that point each provider's get is called once and its result is written
 * to the matching field. AbsActivity requests this from onCreate, and the providers' bindings
 * decide whether a field gets a shared instance or a fresh one.
 */
package com.melvarex.base;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AbsActivity_MembersInjector implements MembersInjector<AbsActivity> {
    private final Provider<AbsApp> appProvider;

    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ImagePicker> imagePickerProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<RxHelper> rxHelperProvider;

    private final Provider<SerializableCache> cacheUtilsProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Holds the providers for the life of the injector, and each one is reused for every activity
     * passed to injectMembers.
     */
    public AbsActivity_MembersInjector(Provider<AbsApp> appProvider,
                                       Provider<OkHttpClient.Builder> okHttpBuilderProvider,
                                       Provider<OkHttpClient> okHttpClientProvider,
                                       Provider<Retrofit.Builder> retrofitBuilderProvider,
                                       Provider<Retrofit> retrofitProvider,
                                       Provider<ImagePicker> imagePickerProvider,
                                       Provider<ImageLoader> imageLoaderProvider,
                                       Provider<RxHelper> rxHelperProvider,
                                       Provider<SerializableCache> cacheUtilsProvider,
                                       Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored as it is and fails with a NullPointerException at the first injectMembers call.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert okHttpBuilderProvider != null;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert imagePickerProvider != null;
        this.imagePickerProvider = imagePickerProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert rxHelperProvider != null;
        this.rxHelperProvider = rxHelperProvider;
        assert cacheUtilsProvider != null;
        this.cacheUtilsProvider = cacheUtilsProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Forwards the providers unchanged to the constructor, so the argument order must mirror the
     * constructor's parameter list.
     */
    public static MembersInjector<AbsActivity> create(Provider<AbsApp> appProvider,
                                                      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
                                                      Provider<OkHttpClient> okHttpClientProvider,
                                                      Provider<Retrofit.Builder> retrofitBuilderProvider,
                                                      Provider<Retrofit> retrofitProvider,
                                                      Provider<ImagePicker> imagePickerProvider,
                                                      Provider<ImageLoader> imageLoaderProvider,
                                                      Provider<RxHelper> rxHelperProvider,
                                                      Provider<SerializableCache> cacheUtilsProvider,
                                                      Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AbsActivity_MembersInjector(appProvider,
                okHttpBuilderProvider,
                okHttpClientProvider,
                retrofitBuilderProvider,
                retrofitProvider,
                imagePickerProvider,
                imageLoaderProvider,
                rxHelperProvider,
                cacheUtilsProvider,
                compositeDisposableProvider);
    }

    @Override
    public void injectMembers(AbsActivity instance) {
        // A null target is rejected before any provider is asked, so no object is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in declaration order, with one get per field per call. If a provider
        // throws, the fields before it are already set and those after it keep their previous
        // values.
        instance.mApp = appProvider.get();
        instance.mOkHttpBuilder = okHttpBuilderProvider.get();
        instance.mOkHttpClient = okHttpClientProvider.get();
        instance.mRetrofitBuilder = retrofitBuilderProvider.get();
        instance.mRetrofit = retrofitProvider.get();
        instance.mImagePicker = imagePickerProvider.get();
        instance.mImageLoader = imageLoaderProvider.get();
        instance.mRxHelper = rxHelperProvider.get();
        instance.mCacheUtils = cacheUtilsProvider.get();
        // mCompositeDisposable must be set here, because AbsActivity.onDestroy calls dispose on it
        // without a null check.
        instance.mCompositeDisposable = compositeDisposableProvider.get();
    }
}
