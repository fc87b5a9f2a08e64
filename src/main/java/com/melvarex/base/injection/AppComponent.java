/*
 * Lists the app-wide objects (application, HTTP client and builders, Retrofit, image picking,
 * RxHelper and cache) that the activity, fragment and service components read through their
 * forwarding providers.
 */
package com.melvarex.base.injection;

import com.lzy.imagepicker.ImagePicker;
import com.melvarex.base.AbsApp;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public interface AppComponent {

    /**
     * List of classes to expose
     */
    AbsApp getApp();

    SerializableCache getDataManager();

    RxHelper getRxHelper();

    OkHttpClient.Builder getOkHttpBuilder();

    OkHttpClient getOkHttpClient();

    Retrofit.Builder getRetrofitBuilder();

    Retrofit getRetrofit();

    ImagePicker getImagePicker();

    com.lzy.imagepicker.loader.ImageLoader getImagePickerConfig();

}
