package com.novell.ncs.admin.server.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    
    /**
     * Converts a timestamp whose decimal digits read yyyyMMddHHmmss to a date.
     * @param time the encoded timestamp
     * @return the date, or null if the value has fewer than 14 digits
     */
    public static Date toDate(long time) {
        Date result = null;
        // check for unknown value
        if (time > 9999999999999L) {
            // Each pair of decimal digits is peeled off from the right. The year is everything
            // above the lowest ten digits.
            int seconds = (int) (time     % 100);
            int mins    = (int)((time/100)   % 100);
            int hour    = (int)((time/10000) % 100);
            int day     = (int)((time/1000000) % 100);
            int month   = (int)((time/100000000) % 100);
            int year    = (int)(time/10000000000L);
            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based. The default lenient calendar rolls out-of-range
            // fields over instead of failing. The date is read in the default time zone.
            cal.set(year, month - 1, day, hour, mins, seconds);
            // getInstance() carries the current millisecond, so it is cleared to make equal inputs
            // give equal Dates.
            cal.set(Calendar.MILLISECOND, 0);
            result = cal.getTime();
        }
        return result;
    }

}
