/*
 * OkHttp interceptor that rewrites caching according to connectivity. When offline, the outgoing
 * request is forced to use the cache. After the chain returns, the response's Cache-Control header
 * is rewritten so the stored copy can be reused later. The per-request lifetime comes from a
 * custom "duration" request header.
 */
package com.melvarex.base.net.interceptor;

import android.text.TextUtils;

import com.melvarex.base.AbsApp;
import com.melvarex.base.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器
 */

public class CacheInterceptor implements Interceptor {

    private AbsApp app;

    public CacheInterceptor(AbsApp app){
        this.app = app;
    }

    @Override public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(app);

        // Offline, FORCE_CACHE makes OkHttp answer from its cache or fail, without touching the
        // network.
        if(!networkAvailable){
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);

        if(networkAvailable){
            String cacheControl = request.header("duration");
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control","public, only-if-cached, max-age="+(TextUtils.isEmpty(cacheControl)
                            ? 20*3 : cacheControl))
                    .build();
        }else{
            // Offline responses allow stale reuse for 60*60*6 = 21600 seconds, that is six hours.
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control","public, only-if-cached, max-stale=" + 60*60*6)
                    .build();
        }
    }
}
