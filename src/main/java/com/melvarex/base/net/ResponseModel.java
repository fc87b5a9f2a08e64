/*
 * Generic reply envelope with a status code string, a message and a typed payload, which RxHelper
 * unwraps.
 */
package com.melvarex.base.net;

import com.melvarex.base.BaseSerializable;

public class ResponseModel<T> extends BaseSerializable {

    public String code;
    public String message;
    public T      data;

    @Override public String toString() {
        return "ResponseModel{" + "code='" + code + '\'' + ", message='" + message + '\'' + ", data=" + data + '}';
    }
}
