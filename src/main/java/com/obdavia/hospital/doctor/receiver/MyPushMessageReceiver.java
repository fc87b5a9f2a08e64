package com.obdavia.hospital.doctor.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obdavia.hospital.doctor.ui.im.ConversationActivity;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * @description 自定义融云通知接收者
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        String type = message.getConversationType().getName();
        String id = message.getTargetId();
        String targetUserName = message.getTargetUserName();
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        //这里的 intent 中包括用户再通知中点击时将启动的组件
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // "group" and "discussion" get their own URI paths; every other type name uses the private
        // path. For example, type "group", id "g1" and name "Team A" give
        // …/conversation/group?targetId=g1&title=Team%20A.
        if (type.equals("group")) {
            // The target id and user name are URL-encoded before being inserted into the query string.
            intent.setData(Uri.parse("rong://com.obdavia.hospital.doctor/conversation/group?targetId=" + Uri.encode(id)
                    + "&title=" + Uri.encode(targetUserName)));
            context.startActivity(intent);
        } else if (type.equals("discussion")) {
            intent.setData(Uri.parse("rong://com.obdavia.hospital.doctor/conversation/discussion?targetId=" + Uri.encode(id)
                    + "&title=" + Uri.encode(targetUserName)));
            context.startActivity(intent);
        } else {
            intent.setData(Uri.parse("rong://com.obdavia.hospital.doctor/conversation/private?targetId=" + Uri.encode(id)
                    + "&title=" + Uri.encode(targetUserName)));
            context.startActivity(intent);
        }
        return true;
    }
}
