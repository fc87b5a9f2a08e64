/*
 * Maps a gender code to a Chinese label: null, empty, or any integer except 2 gives "男", 2 gives
 * "女", and a non-numeric string is returned unchanged.
 */
package com.obdavia.hospital.doctor.utils;

import android.text.TextUtils;

public class GenderParser {

    public static String parseGender(String gender) {
        if (TextUtils.isEmpty(gender)) {
            gender = "男";
        } else {
            try {
                int intSex = Integer.parseInt(gender);
                if (intSex == 2) {
                    gender = "女";
                } else {
                    gender = "男";
                }
            } catch (Exception e) {
            }
        }
        return gender;
    }
}
