package com.melvarex.base.qr.core;

import android.content.Context;

import com.melvarex.base.util.DensityUtil;

/**
 * Sizes for the QR codes the app draws.
 */
public class QrCodeUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
