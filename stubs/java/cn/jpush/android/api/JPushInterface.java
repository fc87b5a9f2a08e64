/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android, an SDK that no registry serves): there is no push cloud
 * here. It keeps the push switch and the alias for this process and reports an alias operation to the app's
 * JPushMessageReceiver the way the SDK does, through a broadcast to the app's own package.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The action a JPushMessageReceiver listens to for tag and alias results. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_SEQUENCE = "sequence";
    static final String EXTRA_ALIAS = "alias";

    private static boolean pushStopped;
    private static String alias;

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        report(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        report(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        report(context, sequence);
    }

    private static void report(Context context, int sequence) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }
}
