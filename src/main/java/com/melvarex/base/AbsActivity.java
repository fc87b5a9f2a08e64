/*
 * Base activity that, once created, pulls the app-wide networking, image-picking, caching and Rx
 * helpers from the application's component into its protected fields. It disposes its
 * CompositeDisposable on destroy, so subscriptions that subclasses add to it end with the screen.
 */
package com.melvarex.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.injection.ActivityComponentImpl;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AbsActivity extends AppCompatActivity {

    protected AbsApp mApp;

    protected OkHttpClient.Builder mOkHttpBuilder;

    protected OkHttpClient mOkHttpClient;

    protected Retrofit.Builder mRetrofitBuilder;

    protected Retrofit mRetrofit;

    protected ImagePicker mImagePicker;

    protected ImageLoader mImageLoader;

    protected RxHelper mRxHelper;

    protected SerializableCache mCacheUtils;

    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, and the fields stay null until it returns, so subclasses
        // must call super.onCreate before using any of them.
        ActivityComponentImpl
                .builder()
                .setAppComponent(AbsApp.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }
}
