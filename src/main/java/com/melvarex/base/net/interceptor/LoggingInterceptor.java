/*
 * OkHttp interceptor that logs each call. Before proceeding, it logs the method and URL and, for
 * form POSTs, the fields rendered as a query string. After proceeding, it logs the status code,
 * the content type, text bodies and the elapsed milliseconds. A text body can only be read once,
 * so it is read fully and the response returned is rebuilt with a new body holding the same text.
 * Non-text bodies are left unread.
 */
package com.melvarex.base.net.interceptor;

import com.melvarex.base.util.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * log 日志拦截器
 */

public class LoggingInterceptor implements Interceptor {

    /**
     * Off by default, so header lines are only printed when this is changed in code.
     */
    private boolean logHeaders = false; //打印header头部信息

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        
        Request request = chain.request();

        String method = request.method();
        HttpUrl url = request.url();
        // Stays empty if the request has no URL; for POSTs, form fields are appended to it for
        // display only.
        String urlStr = "";
        if(url != null && url.url() != null){
            urlStr = url.url().toString();
        }
        
        long startTime = System.currentTimeMillis();
        
        // GETs log the HttpUrl directly, query included.
        if(method.equals("GET")){
            Logger.debug("LoggerInterceptor","===========网络请求日志开始(GET)==================");
            Logger.debug("LoggerInterceptor","url: " + url);
        }else if(method.equals("POST")){
            Logger.debug("LoggerInterceptor","===========网络请求日志开始(POST)==================");
            // POST requests are expected to carry a body here, since contentType is called on it
            // without a check.
            MediaType requestType = request.body().contentType();
            if (requestType != null){
                // Multipart bodies only log their boundary and part count, never the part
                // contents.
                if ("multipart".equals(requestType.type())){
                    MultipartBody body = (MultipartBody) request.body();
                    String boundary = body.boundary();
                    int partSize = body.parts().size();
                    Logger.debug("LoggerInterceptor","boundary: " + boundary);
                    Logger.debug("LoggerInterceptor","partSize: " + partSize);
                }else if (request.body() instanceof FormBody){
                    FormBody body = (FormBody) request.body();
                    for (int i = 0; i < body.size(); i++) {
                        String key = body.encodedName(i);
                        String value = body.encodedValue(i);
                        if(i == 0){
                            urlStr = urlStr + "?" + key + "=" + value;
                        }else{
                            urlStr = urlStr + "&" + key + "=" + value;
                        }
                    }
                }
            }
            // Other body types, such as JSON, print only the plain URL.
            Logger.debug("LoggerInterceptor",urlStr);
        }
        
        if(logHeaders){
            logRequestHeaders(request);
        }

        okhttp3.Response response = chain.proceed(request);
        
        // This copy shares the same body object as the original response, so reading from either
        // consumes both.
        okhttp3.Response newResponse = response.newBuilder().build();
        // The elapsed time covers the rest of the chain up to the response headers, not the body
        // download.
        long endTime = System.currentTimeMillis();
        
        Logger.debug("LoggerInterceptor","- - - - - - - - - - - - - - - ");
        if(logHeaders){
            logResponseHeaders(newResponse);
        }
        Logger.debug("LoggerInterceptor","code: " + newResponse.code());
        
        ResponseBody responseBody = newResponse.body();
        if (responseBody != null){
            MediaType responseType = responseBody.contentType();
            if (responseType != null){
                Logger.debug("LoggerInterceptor","数据类型: " + responseType.toString());
                if(isTextMediaType(responseType)){
                    // string() buffers the whole body into memory and closes the source, which is
                    // why the body is recreated below.
                    String resultString = responseBody.string();
                    Logger.debug("LoggerInterceptor","返回数据: " + resultString);
                    Logger.debug("LoggerInterceptor","===========网络请求日志结束(用时: "+ (endTime - startTime) +"毫秒)===========");
                    // 响应体已被读取,需重新创建后返回
                    ResponseBody body = ResponseBody.create(responseType, resultString);
                    // The rebuilt response keeps the original's code and headers but carries a
                    // fresh body with the same text.
                    return response.newBuilder().body(body).build();
                }else{
                    // Non-text bodies, such as images or files, are not read, so callers can still
                    // stream them.
                    Logger.error("LoggerInterceptor","返回数据类型:  maybe [file part] , too large too print , ignored!");
                }
            }
        }
        Logger.debug("LoggerInterceptor","===========网络请求日志结束(用时: "+ (endTime - startTime) +"毫秒)===========");
        // Only reached without a text body, so the untouched response is safe to return as-is.
        return response;
    }

    /**
     * Any text type matches, and so do the json, xml, html and webviewhtml subtypes under any
     * type. For example, application/json gives true and image/png gives false.
     */
    private boolean isTextMediaType(MediaType mediaType){
        return (mediaType.type() != null && mediaType.type().equals("text"))
                || (mediaType.subtype() != null &&
                (mediaType.subtype().equals("json") || mediaType.subtype().equals("xml") || mediaType.subtype().equals("html") || mediaType.subtype().equals("webviewhtml")));
    }

    private void logRequestHeaders(Request request){
        Headers header = request.headers();
        // toMultimap groups repeated header names, so each name is logged once with a list of its
        // values.
        Map<String,List<String>> map = header.toMultimap();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            Logger.debug("LoggerInterceptor",entry.getKey() + ": " + entry.getValue());
        }
    }

    private void logResponseHeaders(okhttp3.Response response){
        Headers header = response.headers();
        Map<String,List<String>> map = header.toMultimap();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            Logger.debug("LoggerInterceptor",entry.getKey() + ": " + entry.getValue());
        }
    }

}
