/*
 * Receives JPush results for tag, tag-check and alias operations. Each override passes the context
 * and message unchanged to the matching method on the object returned by
 * JPushOperationHandler.getInstance, then calls the superclass method.
 */
package com.obdavia.hospital.doctor.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.obdavia.hospital.doctor.utils.JPushOperationHandler;

/**
 * @description JPush标签别名操作结果监听接口
 */

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperationHandler.getInstance().handleTagOperatorResult(context, jPushMessage);
        // Calling the superclass after the handler keeps the library's own processing for this
        // result in each of the three callbacks.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperationHandler.getInstance().handleCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushOperationHandler.getInstance().handleAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
