/*
 * Handles two JPush broadcast actions by parsing the notification's extra string as JSON and
 * branching on its "type" field. When a notification arrives, type "1001" is decoded from the
 * nested "json" string into an Audit and posted on the default EventBus. When the user opens a
 * notification, type "1002" opens the doctor detail screen and "1003" opens one of two family
 * detail screens. Any exception, such as malformed JSON or a missing key, is caught and printed,
 * and the broadcast ends without further action.
 */
package com.obdavia.hospital.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.obdavia.hospital.core.entry.Audit;
import com.obdavia.hospital.core.entry.BaseDoctorInfo;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.doctor.ui.fr_familydoctor.FamilyDetailActivity;
import com.obdavia.hospital.doctor.ui.hospital_manage.DoctorManageDetailActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @description 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Any other action matches neither branch, so nothing happens.
            if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                //发来的通知
                for (String key : bundle.keySet()) {
                    //获取附加信息
                    if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                        // Bundle keys are unique, so the loop acts on at most one key; an empty
                        // extra string is skipped.
                        if (!bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                            //附加信息解析
                            Gson gson = new Gson();
                            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                            JSONObject jsonObject = new JSONObject(extra);
                            // JSONObject.getString throws when "type" is absent, which jumps to
                            // the catch and drops the notification.
                            String type = jsonObject.getString("type");
                            // For example, an extra of {"type":"1001","json":"..."} carries the
                            // Audit as a JSON string inside a string, which Gson decodes in a
                            // second step; any other type is ignored on arrival.
                            if ("1001".equals(type)) {
                                String entityJson = jsonObject.getString("json");
                                Audit audit = gson.fromJson(entityJson, Audit.class);
                                // Gson.fromJson returns null for an empty JSON string, so nothing
                                // is posted in that case.
                                if (audit != null) {
                                    EventBus.getDefault().post(audit);
                                }
                            }
                        }
                    }
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                //User点击通知
                for (String key : bundle.keySet()) {
                    //获取附加信息
                    if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                        if (!bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                            Gson gson = new Gson();
                            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                            JSONObject jsonObject = new JSONObject(extra);
                            String type = jsonObject.getString("type");
                            if ("1002".equals(type)) {
                                String entityJson = jsonObject.getString("json");
                                BaseDoctorInfo baseDoctorInfo = gson.fromJson(entityJson, BaseDoctorInfo.class);
                                if (baseDoctorInfo != null) {
                                    // Builds a ManageDoctor that holds only the doctorId, so the
                                    // detail screen gets both this minimal record and the full
                                    // base info under their two bundle keys.
                                    ManageDoctor manageDoctor = new ManageDoctor();
                                    manageDoctor.doctorId = baseDoctorInfo.doctorId;
                                    Bundle mbundle = new Bundle();
                                    mbundle.putSerializable("BUNDLE_DOCTOR", manageDoctor);
                                    mbundle.putSerializable("BUNDLE_BASE_INFO", baseDoctorInfo);
                                    Intent in = new Intent(context, DoctorManageDetailActivity.class);
                                    in.putExtras(mbundle);
                                    // NEW_TASK is needed to start an activity from a receiver
                                    // context; CLEAR_TOP closes any activities stacked above an
                                    // existing instance of the target.
                                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(in);
                                }
                            } else if ("1003".equals(type)) {
                                String entityJson = jsonObject.getString("json");
                                Family family = gson.fromJson(entityJson, Family.class);
                                if (family != null) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("BUNDLE_FAMILY", family);
                                    Intent intent2;
                                    // A non-empty isFuRong selects the FamilyDetailActivity in
                                    // fr_familydoctor; a null or empty value selects the one in
                                    // ui.me. Both receive the same bundle and flags.
                                    if (!TextUtils.isEmpty(family.isFuRong)) {
                                        intent2 = new Intent(context, FamilyDetailActivity.class);
                                    } else {
                                        intent2 = new Intent(context, com.obdavia.hospital.doctor.ui.me.FamilyDetailActivity.class);
                                    }


                                    intent2.putExtras(mBundle);
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent2);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
