package pl.ixdavo.WGSplayer;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The schedule rules of the playlist: h_start and h_stop come as "yyyy-MM-dd HH:mm:ss"; an empty
 * bound is open. h_dow is a mask with bit 0 for Monday up to bit 6 for Sunday.
 */
class DateTimeHelper {
    private static final String TAG = "DBG DateTimeHelper";
    /** the whole moment: start <= now < stop */
    static final int BETWEEN_DATETIME = 0;
    /** the days only: start's day <= today <= stop's day */
    static final int BETWEEN_DATES = 1;
    /** the hours of each day only: start's hour <= now < stop's hour, past midnight when stop < start */
    static final int BETWEEN_HOURS = 2;

    /**
     * Whether the system clock can be trusted (the same threshold the widgets get).
     */
    static boolean checkSystemTime(boolean log) {
        boolean valid = CommonHelpers.isTimeValid();
        if (log) Log.i(TAG, "checkSystemTime: " + valid);
        return valid;
    }

    boolean isBetween(String start, String stop, int mode) {
        return isBetween(start, stop, mode, new Date());
    }

    boolean isBetween(String start, String stop, int mode, Date now) {
        // Each key is fixed-width digits, so comparing the strings orders them like the moments
        // they stand for.
        String pattern = mode == BETWEEN_DATES ? "yyyyMMdd" : mode == BETWEEN_HOURS ? "HHmmss" : "yyyyMMddHHmmss";
        SimpleDateFormat key = new SimpleDateFormat(pattern, Locale.US);
        String from = key(start, key);
        String to = key(stop, key);
        String at = key.format(now);
        // A missing or unreadable bound is open; with both bounds open every moment is inside.
        boolean afterStart = from == null || at.compareTo(from) >= 0;
        // The dates mode includes the stop day; the other modes exclude the stop moment.
        boolean beforeStop = to == null || (mode == BETWEEN_DATES ? at.compareTo(to) <= 0 : at.compareTo(to) < 0);
        // Stop before start spans midnight: 22:00 to 06:00 holds at 23:00 and at 05:00 but not at
        // 12:00.
        if (mode == BETWEEN_HOURS && from != null && to != null && to.compareTo(from) < 0) {
            return afterStart || beforeStop;
        }
        return afterStart && beforeStop;
    }

    private static String key(String dateTime, SimpleDateFormat key) {
        if (dateTime == null || dateTime.trim().isEmpty()) return null;
        try {
            return key.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime.trim()));
        } catch (ParseException e) {
            Log.e(TAG, "isBetween: bad date " + dateTime);
            return null;
        }
    }

    boolean isDOW(int h_dow) {
        return isDOW(h_dow, Calendar.getInstance());
    }

    boolean isDOW(int h_dow, Calendar day) {
        // Calendar counts from Sunday = 1; the mask from Monday = bit 0.
        int bit = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return (h_dow & (1 << bit)) != 0;
    }
}
