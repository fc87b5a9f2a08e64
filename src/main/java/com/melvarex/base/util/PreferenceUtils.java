/*
 * Stores and reads typed values in one private shared-preferences file named DXYY_PATIENT. put
 * checks that the value's boxed type matches the ValueType tag before writing. get reads the raw
 * value back and casts it to whatever type the caller expects.
 */
package com.melvarex.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceUtils {
    public enum ValueType {
        STRING, INT, BOOLEAN, LONG, FLOAT
    }

    /**
     * A mismatched or null value throws IllegalArgumentException before commit, so nothing is
     * written. For example, INT with a Long 5L throws.
     */
    public static void put(Context context, ValueType type, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences("DXYY_PATIENT",
                Context.MODE_PRIVATE).edit();

        switch (type) {
            case STRING:
                if (object instanceof String) {
                    editor.putString(key, (String) object);
                } else {
                    throw new IllegalArgumentException("value must be string");
                }
                break;
            case BOOLEAN:
                if (object instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) object);
                } else
                    throw new IllegalArgumentException("value must be Boolean");
                break;
            case INT:
                if (object instanceof Integer) {
                /* If object is instance of Integer, put it in editor object with
                 * appropriate key*/
                    editor.putInt(key, (Integer) object);
                } else {
                    throw new IllegalArgumentException("value must be Integer");
                }
                break;
            case FLOAT:
                if (object instanceof Float) {
                    editor.putFloat(key, (Float) object);
                } else {
                    throw new IllegalArgumentException("value must be Float");
                }
                break;
            case LONG:
                if (object instanceof Long) {
                    editor.putLong(key, (Long) object);
                } else {
                    throw new IllegalArgumentException("value must be Long");
                }
                break;
        }

        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static <T> T get(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DXYY_PATIENT",
                Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sharedPreferences.getAll();
        // A missing key gives null. The unchecked cast fails with ClassCastException only where
        // the caller assigns the result, for example when an INT value is read into a Long.
        return (T) allEntries.get(key);
    }
}
