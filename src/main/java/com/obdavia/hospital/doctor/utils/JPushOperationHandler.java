package com.obdavia.hospital.doctor.utils;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sends the push settings of this device (its alias) to JPush and takes the results that
 * MyJPushMessageReceiver hands on. Each request carries a sequence number, by which its result
 * finds it.
 */
public class JPushOperationHandler {

    private static final String TAG = "JPushOperationHandler";

    /** The PushConfig action that sets the alias. */
    public static final int ACTION_SET = 2;

    /** The number of the last request; callers raise it before each one. */
    public static int sequence = 1;

    private static JPushOperationHandler instance;

    // requests that are waiting for their result, by sequence
    private final SparseArray<PushConfig> pending = new SparseArray<>();

    private JPushOperationHandler() {
    }

    public static synchronized JPushOperationHandler getInstance() {
        if (instance == null) {
            instance = new JPushOperationHandler();
        }
        return instance;
    }

    /**
     * Sends an alias request: ACTION_SET gives this device the alias, while enabled; another
     * action or a disabled config takes it away.
     */
    public void sendConfig(Context context, int sequence, PushConfig config) {
        pending.put(sequence, config);
        if (config.action == ACTION_SET && config.enabled) {
            JPushInterface.setAlias(context, sequence, config.alias);
        } else {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public void handleTagOperatorResult(Context context, JPushMessage message) {
        finish("tag", message);
    }

    public void handleCheckTagOperatorResult(Context context, JPushMessage message) {
        finish("check tag", message);
    }

    public void handleAliasOperatorResult(Context context, JPushMessage message) {
        PushConfig config = finish("alias", message);
        if (config != null && message.getErrorCode() == 0) {
            Log.i(TAG, "alias is now " + message.getAlias());
        }
    }

    /**
     * Drops the request that the result answers and logs the outcome.
     */
    private PushConfig finish(String kind, JPushMessage message) {
        int seq = message.getSequence();
        PushConfig config = pending.get(seq);
        pending.remove(seq);
        if (message.getErrorCode() == 0) {
            Log.i(TAG, kind + " request " + seq + " done");
        } else {
            Log.e(TAG, kind + " request " + seq + " failed, error code " + message.getErrorCode());
        }
        return config;
    }

    public static class PushConfig {
        public int action;
        public boolean enabled;
        public String alias;
    }
}
