/*
 * Writes ten app-wide objects into a BaseFragment's protected fields, using one Provider per
 * field. create and the constructor just keep the providers. Each injectMembers call then asks
 * every provider once, in field order, and assigns the results. BaseFragment requests injection
 * from onViewCreated, which runs each time its view is created, so the fields can be reassigned
 * during one fragment's life.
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

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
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
     * The same providers serve every fragment handed to injectMembers for as long as this injector
     * is kept.
     */
    public BaseFragment_MembersInjector(Provider<AbsApp> appProvider,
                                        Provider<OkHttpClient.Builder> okHttpBuilderProvider,
                                        Provider<OkHttpClient> okHttpClientProvider,
                                        Provider<Retrofit.Builder> retrofitBuilderProvider,
                                        Provider<Retrofit> retrofitProvider,
                                        Provider<ImagePicker> imagePickerProvider,
                                        Provider<ImageLoader> imageLoaderProvider,
                                        Provider<RxHelper> rxHelperProvider,
                                        Provider<SerializableCache> cacheUtilsProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        // These null checks act only with assertions enabled. Without them a null provider is
        // accepted and fails with a NullPointerException only when injectMembers calls get on it.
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
     * Passes its arguments straight to the constructor in the same parameter order and returns the
     * result typed as the MembersInjector interface.
     */
    public static MembersInjector<BaseFragment> create(Provider<AbsApp> appProvider,
                                                       Provider<OkHttpClient.Builder> okHttpBuilderProvider,
                                                       Provider<OkHttpClient> okHttpClientProvider,
                                                       Provider<Retrofit.Builder> retrofitBuilderProvider,
                                                       Provider<Retrofit> retrofitProvider,
                                                       Provider<ImagePicker> imagePickerProvider,
                                                       Provider<ImageLoader> imageLoaderProvider,
                                                       Provider<RxHelper> rxHelperProvider,
                                                       Provider<SerializableCache> cacheUtilsProvider,
                                                       Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BaseFragment_MembersInjector(appProvider,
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
    public void injectMembers(BaseFragment instance) {
        // Rejects a null fragment before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignment follows field declaration order, with one get per field. An exception from
        // one provider leaves the earlier fields set and the later ones unchanged.
        instance.app = appProvider.get();
        instance.okHttpBuilder = okHttpBuilderProvider.get();
        instance.okHttpClient = okHttpClientProvider.get();
        instance.retrofitBuilder = retrofitBuilderProvider.get();
        // retrofit and retrofitBuilder are fetched independently, so whether retrofit was built
        // from that builder depends on the bindings behind the providers.
        instance.retrofit = retrofitProvider.get();
        instance.imagePicker = imagePickerProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.rxHelper = rxHelperProvider.get();
        instance.cacheUtils = cacheUtilsProvider.get();
        instance.compositeDisposable = compositeDisposableProvider.get();
    }
}
