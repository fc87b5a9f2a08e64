/*
 * Gregorian month helpers that read the year and 0-based month from a Calendar. getDaysInMonth
 * looks up the month length using the usual leap-year rule; getFirstWeekday counts days from 1
 * January 1900 to the first of the month and turns that count into a weekday number.
 */
package com.obdavia.hospital.doctor.utils;

import java.util.Calendar;

public class CalendarUtils {
    static final int[] daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    static final int[] daysInMonthLeap = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public static int getDaysInMonth(Calendar calendar) {
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            return month > 0 && month <= 12 ? daysInMonthLeap[month - 1] : 0;
        } else {
            return month > 0 && month <= 12 ? daysInMonth[month - 1] : 0;
        }
    }

    public static int getFirstWeekday(Calendar calendar) {
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int[] daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int[] daysInMonthLeap = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;

        int fwd;
        // Adds each whole year from 1900, and nothing for years before 1900; year 1901 adds 365,
        // since 1900 is divisible by 100 but not by 400.
        for (fwd = 1900; fwd < year; ++fwd) {
            int k = fwd % 4 == 0 && fwd % 100 != 0 || fwd % 400 == 0 ? 1 : 0;
            if (k == 1) {
                days += 366;
            } else {
                days += 365;
            }
        }

        fwd = 0;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            for (int i = 0; i < month - 1; ++i) {
                fwd += daysInMonthLeap[i];
            }
        } else {
            for (int i = 0; i < month - 1; ++i) {
                fwd += daysInMonth[i];
            }
        }

        days += fwd;

        // The +1 makes 1 January 1900 come out as 1, giving 0 for Sunday through 6 for Saturday;
        // January 1901 gives (365 + 1) % 7 = 2.
        fwd = (days + 1) % 7;
        return fwd;
    }
}
