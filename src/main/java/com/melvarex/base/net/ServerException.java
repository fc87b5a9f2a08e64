/*
 * Error holding a server-supplied message; RxHelper creates it for codes other than "200" and
 * RxObserver reads it back through getErrorMessage.
 */
package com.melvarex.base.net;

public class ServerException extends Throwable {

    private String message;

    public ServerException(String message){
        super();
        this.message = message;
    }

    public String getErrorMessage(){
        return this.message;
    }
}
