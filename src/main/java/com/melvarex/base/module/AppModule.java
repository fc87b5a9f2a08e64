/*
 * Supplies the app, a cache, an Rx helper, the network stack and the image picker to Dagger. The
 * network objects form a chain, builder to client to Retrofit builder to Retrofit, each method
 * taking the previous one as a parameter, so asking for Retrofit runs every step in turn. The
 * picker likewise takes its loader from provideImagePickerConfig.
 */
package com.melvarex.base.module;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.AbsApp;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.net.interceptor.CacheInterceptor;
import com.melvarex.base.net.interceptor.LoggingInterceptor;
import com.melvarex.base.net.interceptor.TokenInterceptor;
import com.melvarex.base.util.SerializableCache;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the app component hands out, one instance each per process.
 */
@Module
public class AppModule {

    /**
     * The hospital server. The setting `hospital.server.url` points it elsewhere; by default it is the server
     * stand-in on this machine.
     */
    public static final String BASE_URL_SETTING = "hospital.server.url";
    /**
     * Ends with a slash, which Retrofit's baseUrl requires; a setting without one makes
     * provideRetrofitBuilder throw IllegalArgumentException.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8866/";

    private final AbsApp app;

    public AppModule(AbsApp app) {
        this.app = app;
    }

    @Provides
    AbsApp provideApp() {
        return app;
    }

    @Provides
    SerializableCache provideDataManager() {
        return new SerializableCache(app);
    }

    @Provides
    RxHelper provideRxHelper() {
        return new RxHelper();
    }

    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        // The token and logging interceptors run in the order added, so logging sees whatever
        // request the token step passes on; the cache interceptor is a network interceptor and
        // runs only when a request goes to the network.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor(app))
                .addInterceptor(new LoggingInterceptor())
                .addNetworkInterceptor(new CacheInterceptor(app));
    }

    @Provides
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @Provides
    Retrofit provideRetrofit(Retrofit.Builder builder) {
        return builder.build();
    }

    /**
     * How the picker screens show pictures: local paths and URLs alike, through Glide.
     */
    @Provides
    ImageLoader provideImagePickerConfig() {
        return new ImageLoader() {
            @Override
            public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
                // override sizes the load to the width and height the picker passes.
                Glide.with(activity).load(path).override(width, height).into(imageView);
            }

            @Override
            public void clearMemoryCache() {
                // Works through the app context, so no activity is needed to clear the cache.
                Glide.get(app).clearMemory();
            }
        };
    }

    @Provides
    ImagePicker provideImagePicker(ImageLoader imageLoader) {
        // getInstance hands back the library's shared picker, so each call sets the loader on that
        // one object.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(imageLoader);
        return imagePicker;
    }
}
