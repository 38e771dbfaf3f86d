/*
 * Converts a millisecond timestamp into its weekday in a given time zone, either as a Calendar day
 * constant or as a three-letter English abbreviation.
 */
package com.renvetor.miss.keeper.core.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DayOfWeekUtils {

    public static int getDayOfWeekNumber(String timezoneId, long time){
        // TimeZone.getTimeZone falls back to GMT for an unrecognised id, so a bad id quietly
        // yields the GMT weekday.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timezoneId));
        cal.setTimeInMillis(time);
        // Returns a value from Calendar.SUNDAY (1) through Calendar.SATURDAY (7).
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public static String getDayOfWeekName(String timezoneId, long time){
        String dayOfWeek = "";
        int dayOfWeekNumber = getDayOfWeekNumber(timezoneId, time);
        // Each Calendar day constant maps to its abbreviation; the empty string is returned only
        // if no case matches.
        switch (dayOfWeekNumber){
            case Calendar.MONDAY:
                dayOfWeek = "MON";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "TUE";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "WED";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "THU";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "FRI";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "SAT";
                break;
            case Calendar.SUNDAY:
                dayOfWeek = "SUN";
                break;
        }
        return dayOfWeek;
    }
}
