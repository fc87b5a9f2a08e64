/*
 * Masks and validates phone numbers, e-mail addresses and ID card numbers with precompiled
 * patterns, reads package info through the PackageManager, and hashes text with MD5. The mask and
 * phone-check variants delegate to one method each, so a change there reaches all of them.
 */
package com.melvarex.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Static helpers for display and input checks.
 */
public class AppUtils {

    /**
     * Eleven digits, a 1 then 3 to 9: 13912345678 passes, 12912345678 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Each alternative carries its own anchors, so neither shape can match part of a longer
     * string.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");

    /**
     * A mobile number shown in place of a missing name, with its middle four digits hidden.
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            // Null becomes empty; any other length comes back unchanged.
            return mobile == null ? "" : mobile;
        }
        // 13912345678 becomes 139****5678.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String maskPhone(String mobile) {
        return maskMobile(mobile);
    }

    public static String formatMobile(String mobile) {
        return maskMobile(mobile);
    }

    public static String formatPhone(String mobile) {
        return maskMobile(mobile);
    }

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPhoneNumber(String mobile) {
        return isMobileNumber(mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 18-digit numbers (the last may be X) must carry the right check digit; old 15-digit ones only the shape.
     */
    public static boolean isIdCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern has already ensured these 17 places are digits.
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum modulo 11 indexes the check table: a sum of 167 leaves 2, so the last
        // character must be X, in either case.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null or empty versionName comes back as an empty string.
            return TextUtils.isEmpty(name) ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * MD5 of the text, as lower-case hex.
     */
    public static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives 0 to 255 and %02x keeps leading zeros, so 0x0a becomes 0a and the
                // result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
