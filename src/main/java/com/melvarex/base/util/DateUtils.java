/*
 * Static date helpers that work from epoch milliseconds and Calendar. They give a day string from
 * a millisecond text, the Monday and Sunday of a calendar's week, and an age in whole years from a
 * birth time.
 */
package com.melvarex.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    public static String formatTimestamp(String createTime) {
        long currentTime = System.currentTimeMillis();
        // Non-numeric input throws NumberFormatException here, and the output uses the default
        // time zone and locale.
        long time = Long.parseLong(createTime);
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    /**
     * Moves the given calendar in place to the Monday of its week, keeping the time of day, and
     * returns those milliseconds. A null calendar means now.
     */
    public static long startOfWeek(Calendar cal) {
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday, reported as 1, is mapped to 7 so that weeks run Monday to Sunday. A Wednesday
        // (4) gives weekday 3, so the calendar moves back 2 days.
        if (weekday == 0) {
            weekday = 7;
        }
        cal.add(Calendar.DATE, -weekday + 1);
        return cal.getTime().getTime();
    }

    /**
     * Works like startOfWeek but moves forward to Sunday: a Wednesday moves 4 days and a Sunday
     * moves 0. The calendar passed in is changed as well.
     */
    public static long endOfWeek(Calendar cal) {
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday == 0) {
            weekday = 7;
        }
        cal.add(Calendar.DATE, -weekday + 7);
        return cal.getTime().getTime();
    }

    /**
     * 根据生日计算年龄
     *
     * @param birth
     * @return 年龄
     */
    public static int getAge(String birth) {
        Date birthDay = new Date(ParseUtils.parseLong(birth));
        if (birthDay == null)
            throw new RuntimeException("出生日期不能为null");
        Date now = new Date();
        SimpleDateFormat format_y = new SimpleDateFormat("yyyy");
        SimpleDateFormat format_M = new SimpleDateFormat("MMdd");

        String birth_year = format_y.format(birthDay);
        String this_year = format_y.format(now);

        String birth_month = format_M.format(birthDay);
        String this_month = format_M.format(now);

        int age = 0;
        // Year, then month and day of month, are compared. Unparseable birth becomes
        // epoch 0.
        age = Integer.parseInt(this_year) - Integer.parseInt(birth_year);
        // Four-digit "0101".."1231" strings sort in the same order as the dates.
        if (this_month.compareTo(birth_month) < 0) {
//返回的月份小于出生月份说明还没过生日要减一岁
            age--;
        }
        // A birth time later than today gives a negative difference, which is clamped to 0.
        if (age < 0) {
            age = 0;
        }
        return age;
    }
}
