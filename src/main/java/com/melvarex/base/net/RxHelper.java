/*
 * Turns a stream of ResponseModel envelopes into a stream of just their payloads. The transformer
 * moves the upstream subscription onto the io scheduler and delivery onto the Android main thread.
 * It then flatMaps each envelope. A code other than "200" becomes a ServerException error carrying
 * the server message, and any other code is replaced by its data. Callers attach it with compose
 * and usually subscribe an RxObserver, which maps that error back to text.
 */
package com.melvarex.base.net;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 用于去除接口中code和message等无用数据。最终抛给业务方的只有最直接的data.
 * 对于最直接的data,如果是单条数据用bean,如果是列表用List
 */

public class RxHelper {

    public static <T> ObservableTransformer<ResponseModel<T>, T> apply() {
        return new ObservableTransformer<ResponseModel<T>, T>() {
            @Override public ObservableSource<T> apply(Observable<ResponseModel<T>> upstream) {

                //先在异步线程请求数据,在主发射数据.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(
                        new Function<ResponseModel<T>, ObservableSource<T>>() {
                    @Override public ObservableSource<T> apply(ResponseModel<T> response) throws Exception {
                        final T data = response.data;
                        // The check compares strings, so code must be non-null here; an exception
                        // thrown inside flatMap reaches the subscriber through onError.
                        if (!response.code.equals("200")) {
                            return Observable.error(new ServerException(response.message));
                        } else {
                            return Observable.create(new ObservableOnSubscribe<T>() {
                                @Override public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                                    // RxJava 2 rejects null in onNext, so a successful reply
                                    // without data completes empty and the subscriber sees only
                                    // onComplete.
                                    if (data != null) emitter.onNext(data);
                                    emitter.onComplete();
                                }
                            });
                        }
                    }
                });
            }
        };
    }
}
