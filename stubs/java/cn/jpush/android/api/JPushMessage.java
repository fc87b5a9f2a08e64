/*
 * Stand-in for JPush's JPushMessage (cn.jpush.android, an SDK that no registry serves): the result of an alias
 * operation. The stand-in's operations always succeed (error code 0).
 */
package cn.jpush.android.api;

import android.content.Intent;

public class JPushMessage {

    private final int sequence;
    private final String alias;

    public JPushMessage(Intent intent) {
        sequence = intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0);
        alias = intent.getStringExtra(JPushInterface.EXTRA_ALIAS);
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return 0;
    }
}
