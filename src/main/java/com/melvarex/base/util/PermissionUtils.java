/*
 * Runtime permission helpers for Android M and later. requestPermissions filters the list through
 * getDeniedPermissions and asks the activity only for permissions not yet granted; the answer
 * arrives in the activity's permission callback under code. Below M, permissions count as granted
 * and nothing is requested.
 */
package com.melvarex.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {



    private static PermissionUtils instance = null;

    public static final boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns true below M, the real grant check from M on, and false if the check throws.
     */
    public static final boolean hasPermission(Activity activity, String permission) {
        boolean result = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * permissions为空时返回null
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static final List<String> getDeniedPermissions(Activity activity, List<String> permissions) {
        if (permissions == null || permissions.size() == 0)
            return null;
        //用于存放被拒绝的权限
        List<String> deniedPermissions = new ArrayList<String>();

        for (String permission : permissions) {
            try {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return deniedPermissions;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static final void requestPermissions(Activity activity, int code, List<String> permissions) {
        if (permissions == null || permissions.size() == 0)
            return;
        if (isMarshmallowOrLater()) {
            List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
            //只有缺少权限的时候才请求权限
            if (deniedPermissions != null && deniedPermissions.size()>0) {
                activity.requestPermissions(
                        deniedPermissions.toArray(new String[deniedPermissions.size()]),
                        code);
            }

        }
    }

}
