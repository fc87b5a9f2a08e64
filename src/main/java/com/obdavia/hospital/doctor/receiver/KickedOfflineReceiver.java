/*
 * Starts the kicked-offline screen for any broadcast it receives, without reading the intent.
 * FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
 */
package com.obdavia.hospital.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdavia.hospital.doctor.ui.common.KickedOfflineActivity;

/**
 * @description 被踢下线广播接收者
 */

public class KickedOfflineReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, KickedOfflineActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
