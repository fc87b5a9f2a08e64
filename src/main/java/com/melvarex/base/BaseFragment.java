/*
 * Base fragment that keeps a reference to its host AbsActivity. Once its view exists, it receives
 * the same set of app-wide helpers as AbsActivity, through ServiceComponentImpl built with a
 * FragmentModule.
 */
package com.melvarex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.injection.ServiceComponentImpl;
import com.melvarex.base.module.FragmentModule;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class BaseFragment extends Fragment {

    protected AbsApp app;

    protected OkHttpClient.Builder okHttpBuilder;

    protected OkHttpClient okHttpClient;

    protected Retrofit.Builder retrofitBuilder;

    protected Retrofit retrofit;

    protected ImagePicker imagePicker;

    protected ImageLoader imageLoader;

    protected RxHelper rxHelper;

    protected SerializableCache cacheUtils;

    protected CompositeDisposable compositeDisposable;

    protected AbsActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an AbsActivity.
        activity = (AbsActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens in onViewCreated, not in onAttach or onCreate, so the injected fields
        // are still null inside onCreateView. Subclasses that override this method must call super
        // first.
        ServiceComponentImpl
                .builder()
                .setAppComponent(AbsApp.getInstance().getComponent())
                .setModule(new FragmentModule())
                .build()
                .inject(this);
    }
}
