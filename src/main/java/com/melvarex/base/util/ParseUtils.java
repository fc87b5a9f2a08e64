/*
 * Lenient parsing and time-text helpers. The number parsers return 0 on any failure, including
 * null, after printing the stack trace, and the date helpers build on parseLong.
 */
package com.melvarex.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ParseUtils {
    public static int parseInt(String s) {
        int v = 0;
        try {
            v = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


    public static double parseDouble(String s) {
        double v = 0;
        try {
            v = Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static long parseLong(String s) {
        long v = 0;
        try {
            v = Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


    /**
     * Null, empty or the literal "null" give an empty string. A non-numeric value formats as epoch
     * 0, and a missing format falls back to a full date-time.
     */
    public static String formatDate(String datetime, String format) {
        if (datetime == null || datetime.isEmpty() || datetime.equals("null"))
            return "";
        if (format == null || format.isEmpty())
            format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(parseLong(datetime)));
    }

    /**
     * 转化为距离今天的天数、月数或者年数
     */
    public static String getTimeAgo(long ts) {
        String v;
        long now = System.currentTimeMillis();
        // Counts whole days, floored, with years of 365 days and months of 30. So 400 days gives
        // 1岁1个月 (35 left, 35/30 = 1), and 45 days gives 1个月.
        long days = (now - ts) / (24 * 60 * 60 * 1000);
        long y = days / 365;

        if (y > 0) {
            long m = (days - 365L * y) / 30;
            v = y + "岁" + m + "个月";
        } else {
            long m = days / 30;
            if (m > 0) {
                v = m + "个月";
            } else {
                // A future ts makes days negative, and it is printed as a negative day count.
                v = days + "天";
            }
        }
        return v;
    }

    /**
     * 计算多少岁
     */
    public static String getAgeInYears(String birthTime){
        String age = "未知";
        try {
            // Counts whole years as 365-day blocks of elapsed time. Any parse failure keeps 未知.
            age = (System.currentTimeMillis() - Long.parseLong(birthTime))/ (24 * 60 * 60 * 1000) / 365 + "";
        }catch (Exception e){

        }
        return age;
    }

}
