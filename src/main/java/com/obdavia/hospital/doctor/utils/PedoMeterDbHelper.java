/*
 * Opens the SQLite database named TABLE_PEDOMETER at version 2 and, when it is first created,
 * creates a per-user step table of the same name. onUpgrade is empty, so a version change leaves
 * existing rows and columns untouched.
 */
package com.obdavia.hospital.doctor.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PedoMeterDbHelper extends SQLiteOpenHelper {

    public PedoMeterDbHelper(Context context) {
        super(context, "TABLE_PEDOMETER", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS "
                + "TABLE_PEDOMETER"
                + " ( pid varchar(100), userId varchar(100),"
                + "timetamp INTEGER, day INTEGER, month INTEGER, year INTEGER, count INTEGER,"
                + "total INTEGER)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
