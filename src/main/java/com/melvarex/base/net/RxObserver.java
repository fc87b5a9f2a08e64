/*
 * Base Observer that turns every failure into one readable message string. The onSubscribe, onNext
 * and onComplete methods forward to subscribe, next and complete. onError first checks
 * connectivity, then matches the Throwable against known types, calls error once with the chosen
 * text and logs it. Subclasses implement subscribe, next and error, and may override complete.
 */
package com.melvarex.base.net;

import com.melvarex.base.AbsApp;
import com.melvarex.base.util.Logger;
import com.melvarex.base.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 封装了一些错误统一处理的抽象类
 */

public abstract class RxObserver<T> implements Observer<T> {

    private static final String ERROR_NO_NET              = "网络不可用,请检查网络设置!";
    private static final String ERROR_NO_FILE             = "文件不存在!";
    private static final String ERROR_CONNECT_OUT_TIME    = "连接超时!";
    private static final String ERROR_NET_BUSY            = "服务器繁忙,请稍后再试!";
    private static final String ERROR_CONNECT_SERVER      = "无法连接到服务器!";
    private static final String ERROR_OTHER               = "未知错误!";

    @Override public void onSubscribe(Disposable d) {
        subscribe(d);
    }

    @Override public void onNext(T value) {
        next(value);
    }

    /**
     * The connectivity check runs before any type matching, so while offline every failure, a
     * ServerException included, reports the no-network text. Otherwise, for example, a
     * SocketTimeoutException reports the timeout text.
     */
    @Override public void onError(Throwable e) {

        //无网络
        if(!NetworkUtils.isNetworkAvailable(AbsApp.getInstance())){
            error(ERROR_NO_NET);
            logError(e,ERROR_NO_NET);
            return;
        }

        //e为null
        if(e==null){
            error(ERROR_OTHER);
            logError(e,ERROR_OTHER);
        }

        // 文件未找到错误
        else if(e instanceof FileNotFoundException){
            error(ERROR_NO_FILE);
            logError(e,ERROR_NO_FILE);
        }

        //连接不到服务器
        else if(e instanceof ConnectException){
            error(ERROR_CONNECT_SERVER);
            logError(e,ERROR_CONNECT_SERVER);
        }

        //连接超时
        else if(e instanceof SocketTimeoutException){
            error(ERROR_CONNECT_OUT_TIME);
            logError(e,ERROR_CONNECT_OUT_TIME);
        }

        //服务器错误
        else if(e instanceof HttpException){
            error(ERROR_NET_BUSY);
            logError(e,ERROR_NET_BUSY);
            HttpException hx = (HttpException) e;
            // The second log line appends the HTTP status code, such as 503, to the exception's
            // own text, while the user still only sees the busy text.
            logError(e,hx.code()+""+hx);
        }

        //服务器返回错误码
        else if(e instanceof ServerException){
            ServerException servertEx = (ServerException) e;
            // Server-side failures pass the server's own message through to error instead of a
            // fixed text.
            error(servertEx.getErrorMessage());
            logError(e,servertEx.getErrorMessage());
        }

        //其他错误
        else{
            error(ERROR_OTHER);
            logError(e,ERROR_OTHER+"---"+e.getMessage());
        }
    }

    @Override public void onComplete() {
        complete();
    }

    /**
     * Empty by default, so subclasses that don't care about completion need not override it.
     */
    public void complete(){}

    public abstract void subscribe(Disposable d);

    public abstract void next(T value);

    public abstract void error(String message);

    /**
     * Every log line pairs the chosen message with the Throwable's own message, separated by
     * ">>>>".
     */
    private static void logError(Throwable e,String message){
         Logger.error("RxObserver",message+">>>>"+e.getMessage());
    }
}
