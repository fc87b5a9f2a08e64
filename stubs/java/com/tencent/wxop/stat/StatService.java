/*
 * Stand-in for Tencent MTA's StatService (com.tencent.wxop.stat, an SDK that no registry serves): there is no
 * statistics cloud here; a custom event is accepted and written to the log.
 */
package com.tencent.wxop.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i("StatService", eventId + " " + Arrays.toString(args));
    }
}
