/*
 * Stores per-user daily step readings in the pedometer SQLite table through PedoMeterDbHelper,
 * opening and closing a helper in each method. saveStepData is the entry point: it loads the
 * user's rows and compares the new reading with the last one. It then either inserts a new day row
 * or updates the same day's count. count is the day's accumulated steps, built from rises in
 * total, the running value each reading carries. The two query methods map every column back into
 * PedoMeterData objects.
 */
package com.obdavia.hospital.doctor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.PedoMeterData;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PedoMeterDao {

    /** 保存步数数据到数据库 */
    public static final void saveStepData(Context mContext, PedoMeterData pedoMeterData) {
        long timetamp = pedoMeterData.timetamp;
        String userId = pedoMeterData.userId;
        // The reading is dropped entirely when userId is null or empty or timetamp is not
        // positive.
        if (!TextUtils.isEmpty(userId) && timetamp >= 0 && timetamp != 0) {
            // Only this user's last row in query order is compared. A reading on a different day
            // than that row's always inserts a new row.
            List<PedoMeterData> alsodb = PedoMeterDao.queryRecordsByUser(mContext, userId);
            if (alsodb.size() == 0) {
                PedoMeterDao.insertRecord(mContext, pedoMeterData);
            } else {
                PedoMeterData pedoMeterData_old = alsodb.get((alsodb.size()) - 1);
                // The day is judged from each timetamp in the device's default time zone, not from
                // the stored year, month and day columns.
                DateTime mQuitTime = new DateTime(pedoMeterData_old.timetamp);
                int old_year = mQuitTime.year().get();
                int old_month = mQuitTime.monthOfYear().get();
                int old_day = mQuitTime.dayOfMonth().get();
                int pid_total_old = pedoMeterData_old.total;//上次总数
                int pid_count_old = pedoMeterData_old.count;//上次步数

                DateTime mQutTime = new DateTime(timetamp);
                int year = mQutTime.year().get();
                int month = mQutTime.monthOfYear().get();
                int day = mQutTime.dayOfMonth().get();

                // The userId check always holds here, since queryRecordsByUser fills userId from
                // its argument.
                if (pedoMeterData_old.userId.equals(userId) && old_year == year && old_month == month && old_day == day) {
                    //仍然在同一天
                    int pid_total = pedoMeterData.total;//当前总数
                    // Same day: count grows by the rise in total. Example: stored total 5000 and
                    // count 1200, new total 5300, gives 1200 + 300 = 1500. If total falls below
                    // 5000, count stays 1200.
                    if (pid_total > pid_total_old || pid_total == pid_total_old) {
                        int fix_count = (pid_total - pid_total_old);
                        pedoMeterData.count = (pid_count_old + fix_count);
                    } else {
                        //容错处理
                        pedoMeterData.count = pid_count_old;
                    }
                    // Matches on the incoming object's year, month and day fields, not on ones
                    // derived from timetamp, and writes only count and total, so the row keeps its
                    // first timetamp.
                    PedoMeterDao.updateRecord(mContext, pedoMeterData);
                } else {
                    //已经改天了
                    PedoMeterDao.insertRecord(mContext, pedoMeterData);
                }
            }
        }
    }

    /** 更新数据库 */
    public static void updateRecord(Context context, PedoMeterData pedoMeterData) {
        // A new helper is opened and closed on every call; no connection is held between calls.
        SQLiteOpenHelper helper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("count", pedoMeterData.count);
        cv.put("total", pedoMeterData.total);
        db.update("TABLE_PEDOMETER", cv, "userId=? and year=? and month=? and day=?",
                new String[]{pedoMeterData.userId + "", pedoMeterData.year + "", pedoMeterData.month + "", pedoMeterData.day + ""});
        helper.close();
    }

    /** 查询同一个用户下的数据 */
    public static List<PedoMeterData> queryRecordsByUser(Context context, String userId) {
        List<PedoMeterData> items = new ArrayList<PedoMeterData>();
        SQLiteOpenHelper helper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // No ordering is requested, so rows come back in SQLite's default order.
        Cursor cursor = db.query("TABLE_PEDOMETER", null, "userId=?", new String[]{userId}, null, null, null);
        while (cursor.moveToNext()) {
            long timetamp = cursor.getLong(cursor.getColumnIndex("timetamp"));//时间戳
            int day = cursor.getInt(cursor.getColumnIndex("day"));
            int month = cursor.getInt(cursor.getColumnIndex("month"));
            int year = cursor.getInt(cursor.getColumnIndex("year"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));//步数
            int total = cursor.getInt(cursor.getColumnIndex("total"));//总数
            String pid = cursor.getString(cursor.getColumnIndex("pid"));
            PedoMeterData pedoMeterData = new PedoMeterData();
            pedoMeterData.pid = pid;
            // userId is copied from the argument rather than read from the column.
            pedoMeterData.userId = userId;
            pedoMeterData.timetamp = timetamp;
            pedoMeterData.day = day;
            pedoMeterData.month = month;
            pedoMeterData.year = year;
            pedoMeterData.count = count;
            pedoMeterData.total = total;
            items.add(pedoMeterData);
        }
        cursor.close();
        helper.close();
        return items;
    }

    /** 查询全部数据 */
    public static List<PedoMeterData> queryAllRecords(Context context) {
        List<PedoMeterData> items = new ArrayList<PedoMeterData>();
        SQLiteOpenHelper helper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query("TABLE_PEDOMETER", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            long timetamp = cursor.getLong(cursor.getColumnIndex("timetamp"));//时间戳
            int day = cursor.getInt(cursor.getColumnIndex("day"));
            int month = cursor.getInt(cursor.getColumnIndex("month"));
            int year = cursor.getInt(cursor.getColumnIndex("year"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));//步数
            String userId = cursor.getString(cursor.getColumnIndex("userId"));
            int total = cursor.getInt(cursor.getColumnIndex("total"));//当前的总数
            String pid = cursor.getString(cursor.getColumnIndex("pid"));
            PedoMeterData pedoMeterData = new PedoMeterData();
            pedoMeterData.userId = userId;
            pedoMeterData.timetamp = timetamp;
            pedoMeterData.day = day;
            pedoMeterData.month = month;
            pedoMeterData.year = year;
            pedoMeterData.count = count;
            pedoMeterData.total = total;
            pedoMeterData.pid = pid;
            items.add(pedoMeterData);
        }
        cursor.close();
        helper.close();
        return items;
    }

    /** 插入数据库 */
    public static void insertRecord(Context context, PedoMeterData pedoMeterData) {
        SQLiteOpenHelper helper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("pid", pedoMeterData.pid);
        cv.put("userId", pedoMeterData.userId);
        cv.put("timetamp", pedoMeterData.timetamp);
        cv.put("day", pedoMeterData.day);
        cv.put("month", pedoMeterData.month);
        cv.put("year", pedoMeterData.year);
        cv.put("total", pedoMeterData.total);
        // A new row always starts at count 0, whatever the reading holds. For example, a day's
        // first total of 8000 stores count 0, and a later same-day total of 8200 makes it 200.
        cv.put("count", 0);
        db.insert("TABLE_PEDOMETER", null, cv);
        helper.close();
    }
}
