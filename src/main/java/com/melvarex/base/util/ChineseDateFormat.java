/*
 * Formats a date as short Chinese relative text. The underlying SimpleDateFormat renders three
 * space-separated pieces, and format splits them apart. It then picks how much to show by
 * comparing the date with the current year, month and day: a time with an optional 昨天 or 前天
 * prefix, a weekday, the month and day, or the year as well. Last, the chosen text goes through
 * the caller's String.format pattern.
 */
package com.melvarex.base.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChineseDateFormat extends SimpleDateFormat {

    private static Locale LOCALE = Locale.CHINA;

    private static String[] WEEKDAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String[] PERIOD_NAMES = {"中午", "凌晨", "早上", "下午", "晚上"};


    private String pattern = "%s";

    /**
     * The three patterns are joined with single spaces, and format splits on spaces, so no pattern
     * may contain a space itself.
     */
    public ChineseDateFormat(String dayPattern, String weekPattern, String monthPattern) {
        super(String.format(LOCALE, "%s %s %s", dayPattern, weekPattern, monthPattern), LOCALE);
    }

    public ChineseDateFormat() {
        // The default gives a year piece, a month-day piece and an HH:mm piece, and its %s pattern
        // leaves the result unchanged.
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    public ChineseDateFormat(String pattern) {
        this();
        this.pattern = pattern;
    }

    public ChineseDateFormat(String pattern, String dayPattern, String weekPattern, String monthPattern) {
        this(dayPattern, weekPattern, monthPattern);
        this.pattern = pattern;
    }




    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo,
                               FieldPosition fieldPosition) {

        StringBuffer sb = super.format(date, toAppendTo, fieldPosition);
        // super.format has already set the inherited calendar to date, so it is read here instead
        // of being built again.
        Calendar calendar = this.calendar;
        Calendar todayCal = Calendar.getInstance();

        int hourOfDate = calendar.get(Calendar.HOUR_OF_DAY);
        String[] fields = sb.toString().split(" ");
        // Hour 12 maps to index 0; every other hour uses hour/6+1. So 0–5 give 凌晨, 6–11 早上, 13–17
        // 下午 and 18–23 晚上, and 14:30 becomes 下午 14:30.
        String period = (hourOfDate == 12 ? PERIOD_NAMES[0] : PERIOD_NAMES[hourOfDate / 6 + 1]) + " " + fields[2];
        String monthText = fields[1] + " " + period;
        String yearText = fields[0] + monthText;


        // The buffer returned by super.format is emptied and then refilled with the chosen text.
        sb.delete(0, sb.length());
        if (todayCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            sb.append(yearText);
        } else if (todayCal.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
            sb.append(monthText);
        } else {
            // A negative difference, meaning a later day in the current month, falls to default
            // and shows the month text.
            switch (todayCal.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)) {
                case 0:
                    sb.append(period);
                    break;
                case 1:
                    sb.append("昨天 ");
                    sb.append(period);
                    break;
                case 2:
                    sb.append("前天 ");
                    sb.append(period);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    // Three to six days back shows a weekday only when both days fall in the same
                    // week of the month and the date is not a Sunday.
                    if (calendar.get(Calendar.WEEK_OF_MONTH) == todayCal.get(Calendar.WEEK_OF_MONTH)) {
                        if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                            // DAY_OF_WEEK runs from 1 for Sunday up to 7, so subtracting one
                            // indexes WEEKDAY_NAMES.
                            sb.append(WEEKDAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]); // week name
                            sb.append(' ');
                            sb.append(period);
                        } else {
                            sb.append(monthText);
                        }
                    } else {
                        sb.append(monthText);
                    }
                    break;
                default:
                    sb.append(monthText);
                    break;
            }

        }

        // The pattern is applied by appending the formatted text after the current text and then
        // cutting that original prefix off.
        int start = sb.length();
        sb.append(String.format(LOCALE, pattern, sb.toString()));
        sb.delete(0, start);
        return sb;
    }


}
