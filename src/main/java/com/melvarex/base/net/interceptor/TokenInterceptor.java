/*
 * OkHttp interceptor that adds login and device fields to requests once a token is stored. It
 * reads the token and doctor id from preferences on every call. Form POSTs get the fields appended
 * to their body. All other requests get them as query parameters through
 * buildAuthenticatedRequest. Without a token, the request passes through unchanged.
 */
package com.melvarex.base.net.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.melvarex.base.AbsApp;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.PreferenceUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录后为请求统一配置token
 */

public class TokenInterceptor implements Interceptor {

    private AbsApp app;

    public TokenInterceptor(AbsApp app){
        this.app = app;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request;
        Request.Builder requestBuilder = original.newBuilder();
        String method = original.method();
        // Both values are read again on every request, so a login or logout takes effect on the
        // next call. Each value must be a String or absent, since it is cast directly.
        String token = (String) PreferenceUtils.get(app,"TOKEN");
        String doctorId = (String) PreferenceUtils.get(app,"DOCTOR_ID");

        Response response;
        if (!TextUtils.isEmpty(token)) {
            if (method.equals("POST")) {
                // The form body is rebuilt by copying every existing encoded pair in order and
                // then appending the extra fields. addEncoded writes values as given, without
                // further percent-encoding. Existing fields of the same name are kept, so
                // duplicates can occur.
                if (original.body() instanceof FormBody) {
                    FormBody.Builder neworBuilder = new FormBody.Builder();
                    FormBody oidFormBody = (FormBody) original.body();
                    for (int i = 0; i < oidFormBody.size(); i++) {
                        neworBuilder.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                    }
                    neworBuilder.addEncoded("token", TextUtils.isEmpty(token)?"":token);
                    neworBuilder.addEncoded("type_click ", "2");
                    neworBuilder.addEncoded("model_click", TextUtils.isEmpty(Build.MODEL)?"":Build.MODEL);
                    neworBuilder.addEncoded("version_click", AppUtils.getVersionName(app.getApplicationContext()));
                    neworBuilder.addEncoded("systemVersion_click", TextUtils.isEmpty(Build.VERSION.RELEASE) ? "" : Build.VERSION.RELEASE);
                    neworBuilder.addEncoded("doctorId_click", TextUtils.isEmpty(doctorId) ? "" : doctorId);
                    // The method stays the same and only the body is swapped, so the URL and
                    // headers carry over from the original request.
                    requestBuilder.method(original.method(), neworBuilder.build());
                    request = requestBuilder.build();
                    response = chain.proceed(request);
                }else{
                    // POSTs whose body is not a form, such as JSON or multipart, keep their body
                    // and receive the fields in the URL instead.
                    request = buildAuthenticatedRequest(original, token, doctorId);
                    response = chain.proceed(request);
                }
            }else{
                request = buildAuthenticatedRequest(original, token, doctorId);
                response = chain.proceed(request);
            }
        } else
        {
            response = chain.proceed(original);
        }
        return response;
    }
    
    /**
     * Adds the same six fields that the form path adds, but as query parameters. addQueryParameter
     * percent-encodes the values and appends them alongside any existing parameters of the same
     * name. The returned request keeps the original method, headers and body.
     */
    private Request buildAuthenticatedRequest(Request originalRequest, String token , String doctorId) {
        HttpUrl url = originalRequest.url().newBuilder()
                .addQueryParameter("token", TextUtils.isEmpty(token)?"":token)
                .addQueryParameter("type_click ", "2")
                .addQueryParameter("model_click", TextUtils.isEmpty(Build.MODEL)?"":Build.MODEL)
                .addQueryParameter("version_click", AppUtils.getVersionName(app.getApplicationContext()))
                .addQueryParameter("systemVersion_click", TextUtils.isEmpty(Build.VERSION.RELEASE) ? "" : Build.VERSION.RELEASE)
                .addQueryParameter("doctorId_click", TextUtils.isEmpty(doctorId) ? "" : doctorId)
                .build();
        return originalRequest.newBuilder().url(url)
                .build();
    }
}
