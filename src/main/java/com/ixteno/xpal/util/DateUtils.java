/*
 * Parses and formats dates, epoch-millisecond timestamps and durations for display, using the
 * shared US-locale SimpleDateFormat fields below. Unless a method fixes a zone, parsing and
 * formatting use the device's default time zone; the GMT helpers convert between that zone and
 * GMT. Parse failures are caught and turned into an empty string, null, zero, the input text or
 * the current time, depending on the method. Several display methods branch on today, yesterday or
 * this year through isSameDate.
 */
package com.ixteno.xpal.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.ixteno.xpal.R;
import com.ixteno.xpal.XpalApp;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final String TAG = "DateUtils";

    public static final long SECONDS_IN_MINUTE = 60;

    public static final long SECONDS_IN_HOUR = 60 * SECONDS_IN_MINUTE;

    public static final long SECONDS_IN_DAY = 24 * SECONDS_IN_HOUR;

    /**
     * Approximates a month as 30 days: 2,592,000 seconds.
     */
    public static final long SECONDS_IN_MONTH = 30 * SECONDS_IN_DAY;

    /**
     * Ignores leap years: 31,536,000 seconds.
     */
    public static final long SECONDS_IN_YEAR = 365 * SECONDS_IN_DAY;

    public static final long MINUTE_SECONDS = 60; //calculate by second
    public static final double TIME_R = 1000.0d;


    /**
     * Single shared instances in Locale.US, so month and weekday names stay English on any device.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public static SimpleDateFormat stdSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static SimpleDateFormat stdSimple = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public static SimpleDateFormat sdfOut = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public static SimpleDateFormat mdOut = new SimpleDateFormat("MMM dd", Locale.US);
    public static SimpleDateFormat sdfUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static SimpleDateFormat stdFullSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat mdSdf = new SimpleDateFormat("dd MMM", Locale.US);
    public static SimpleDateFormat mdySdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    public static SimpleDateFormat msgTimeSdf = new SimpleDateFormat("HH:mm", Locale.US);
    public static SimpleDateFormat momentTimeSdf = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
    public static SimpleDateFormat msgTimeFullSdf = new SimpleDateFormat("dd MMM, HH:mm", Locale.US);
    /**
     * getGMTTime(Date) sets this instance's zone to GMT before each use.
     */
    public static SimpleDateFormat sdfGMT = new SimpleDateFormat("EEE d MMM yyyy HH:mm:ss 'GMT'", Locale.US);


    /**
     * Pads to two digits: 5 gives 05, while 123 stays 123.
     */
    public static DecimalFormat dFormat = new DecimalFormat("00");
    public static long timeZoneOffset = -1;

    /**
     * Compares year, month and day in the default zone, ignoring time of day; null on either side
     * gives false.
     */
    public static boolean isSameDate(Date d1, Date d2) {
        if (d1 == null || d2 == null) return false;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)) return true;
        return false;
    }

    public static boolean isThisYear(Date date) {
        if (date == null) return false;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date());
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    public static String formatBirthday(Date birthday) {
        if (birthday != null) {
            return stdSdf.format(birthday);
        } else {
            return "";
        }
    }


    /**
     * An empty or unparseable string becomes the current time in parseTimeString and is compared
     * as now. The interval is in milliseconds and the test is strict: times 30 s apart pass with
     * 60000 but not with 30000.
     */
    public static boolean isInTimeInterval(String timeS, String timeT, int timeInterval) {
        Date fd = DateUtils.parseTimeString(timeS);
        Date ld = DateUtils.parseTimeString(timeT);
        if (Common.empty(fd) || Common.empty(ld)) return false;
        return Math.abs(fd.getTime() - ld.getTime()) < timeInterval;
    }

    /**
     * A slash after the first character selects MM/dd/yyyy, otherwise yyyy-MM-dd; output looks
     * like Mar 07, then the year. Any exception, including one from a null argument, yields an
     * empty string.
     */
    public static String toStandardDateFormat(String dateStr) {
        try {
            Date date = null;
            if (dateStr.indexOf("/") > 0) {
                date = sdf.parse(dateStr);
            } else {
                date = stdSdf.parse(dateStr);
            }
            return sdfOut.format(date);

        } catch (Exception e) {
        }
        return "";
    }

    public static String utcTime2Std(String utcTime) {
        return timeFormat(utcTime, sdfUtc, sdfOut);
    }

    public static String utcTime2ym(String utcTime) {
        return timeFormat(utcTime, sdfUtc, momentTimeSdf);
    }

    /**
     * Keeps only the text before the first '+', so an offset such as +08:00 is dropped, not
     * applied, and the rest is read in orgFm's zone. Input without '+' makes substring throw
     * StringIndexOutOfBoundsException outside the try; only a ParseException becomes an empty
     * string.
     */
    public static String timeFormat(String orgTime, SimpleDateFormat orgFm, SimpleDateFormat targetStr) {
        String srcTime = orgTime.substring(0, orgTime.indexOf("+"));
        try {
            Date date = orgFm.parse(srcTime);
            return targetStr.format(date);
        } catch (ParseException e) {
            Log.d("parse UTC time", "failed to parse time string: " + orgTime);
        }

        return "";
    }

    /**
     * Turns yyyy-MM-ddTHH:mm:ssZ into yyyy-MM-dd HH:mm:ss by replacing every T and removing every
     * Z.
     */
    public static String fullTime2Std(String tm) {
        return tm.replaceAll("T", " ").replaceAll("Z", "");
    }


    public static String getGMTTime(Date date) {

        if (date == null) {
            return "";
        }
        sdfGMT.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdfGMT.format(date);
    }


    /**
     * Reads the stripped text as GMT and rewrites it in the default zone: at UTC+8, 10:15:30
     * becomes 18:15:30, rolling the day when needed. On failure the stripped text is returned as
     * is.
     */
    public static String formatGMTTime(String gmt_time) {
        String time = fullTime2Std(gmt_time);
        try {
            SimpleDateFormat secondaryFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            secondaryFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = secondaryFormat.parse(time);
            time = getFormatTime(date, stdFullSdf);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Returns epoch milliseconds; Math.min clamps a future time to now, and failure gives 0.
     */
    public static long getGMTTime(String gmt_time) {
        String time = fullTime2Std(gmt_time);
        try {
            SimpleDateFormat secondaryFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            secondaryFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = secondaryFormat.parse(time);
            return Math.min(date.getTime(), System.currentTimeMillis());
        } catch (Exception e) {
        }

        return 0;

    }

    /**
     * Inverse of formatGMTTime: at UTC+8, 18:15:30 becomes 10:15:30. Failure gives null, not an
     * empty string.
     */
    public static String toGMTTime(String localtime) {
        try {
            SimpleDateFormat stdGMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            stdGMT.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = stdFullSdf.parse(localtime);
            return getFormatTime(date, stdGMT);
        } catch (Exception e) {
        }
        return null;
    }

    public static String getFormatTime(Date date, SimpleDateFormat sdf) {
        if (date == null) return "";
        return sdf.format(date);
    }

    public static Date parseTimeString(String time) {
        return parseTimeString(time, stdFullSdf);
    }

    /**
     * An empty string or a parse error yields the current time instead of null.
     */
    public static Date parseTimeString(String time, DateFormat df) {
        if (!Common.empty(time)) {
            try {
                return df.parse(time);
            } catch (Exception e) {
                Log.e("DateUtil", e.getMessage());
                return new Date();
            }
        }
        return new Date();
    }

    /**
     * Matches only a four-digit year string, compared with the first four characters of today's
     * yyyy-MM-dd.
     */
    public static boolean isCurrentYear(String year) {
        String strYear = stdSdf.format(new Date()).substring(0, 4);
        return strYear.equals(year);
    }

    public static String getSimpleTime(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Date date = cal.getTime();
        if (isSameDate(date, new Date())) {
            return msgTimeSdf.format(date);
        } else {
            return sdfOut.format(date);
        }
    }

    public static String getContactTime(long utc_timestamp) {
        return getContactTime(new Date(utc_timestamp));
    }

    public static String getContactTime(String datetime) {
        try {
            Date d = stdFullSdf.parse(datetime);
            return getContactTime(d);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Label order: a date after now shows the current HH:mm, not its own; the same local day shows
     * its HH:mm; the previous day shows the localized yesterday string; the same year shows dd
     * MMM; else dd MMM yyyy. The GMT calendars hold the same instants, but the year test reads GMT
     * fields while isSameDate uses the default zone.
     */
    public static String getContactTime(Date date) {
        if (date != null) {
            Calendar cal1 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            if (date.getTime() > cal1.getTime().getTime()) {
                return msgTimeSdf.format(cal1.getTime());
            }
            // GMT has no daylight saving, so this is exactly 24 hours before now.
            Calendar yesterDay = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            yesterDay.add(Calendar.DATE, -1);
            Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal2.setTime(date);
            if (isSameDate(date, cal1.getTime())) { // if same day
                return msgTimeSdf.format(date);
            } else if (isSameDate(yesterDay.getTime(), date)) { // if 'yesterday'
                Resources r = XpalApp.getContext().getResources();
                return r.getString(R.string.yesterday);
            }

            if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
                return mdSdf.format(date);
            } else {
                return mdySdf.format(date);
            }
        }
        return "";
    }

    /**
     * Same input rules as toStandardDateFormat, but the current day gives the fixed English word
     * Today.
     */
    public static String getSimpleDate(String dt) {
        try {
            Date date = null;
            if (dt.indexOf("/") > 0) {
                date = sdf.parse(dt);
            } else {
                date = stdSdf.parse(dt);
            }

            if (isSameDate(date, new Date())) {
                return "Today";
            } else {
                return sdfOut.format(date);
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getSimpleDate(long timestamp) {
        try {
            Date date = new Date(timestamp);
            if (isSameDate(date, new Date()))
                return msgTimeSdf.format(date);
            else
                return msgTimeFullSdf.format(date);
        } catch (Exception e) {
            Log.e(TAG, "Get simple data error", e);
        }
        return "";
    }

    /**
     * Elapsed milliseconds pick a plural resource: under a minute rounds seconds up with a floor
     * of 1, so 45200 ms gives 46 and a future timestamp gives 1; minutes, hours and days below
     * three are floored, so 150000 ms gives 2 minutes; older times show MMM dd this year, else MMM
     * dd, yyyy. Zero or less gives an empty string.
     */
    public static String getWechatTime(Context context, long srctimestamp) {
        if (srctimestamp > 0) {
            long nowTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
            long ts = nowTime - srctimestamp;
            if (ts < 60 * 1000) {
                int s = (int) Math.ceil(ts / 1000d);
                if (s < 1) s = 1;
                return context.getResources().getQuantityString(R.plurals.secondsAgo, s, s);
            } else if (ts < 60 * 60 * 1000) {
                int m = (int) Math.floor(ts / (60 * 1000d));
                return context.getResources().getQuantityString(R.plurals.minutesAgo, m, m);
            } else if (ts < 24 * 60 * 60 * 1000) {
                int h = (int) Math.floor(ts / (60 * 60 * 1000d));
                return context.getResources().getQuantityString(R.plurals.hoursAgo, h, h);
            } else if (ts < 3 * 24 * 60 * 60 * 1000l) {
                int d = (int) Math.floor(ts / (24 * 60 * 60 * 1000d));
                return context.getResources().getQuantityString(R.plurals.daysAgo, d, d);
            } else {
                return fromTimestamp(srctimestamp, isThisYear(new Date(srctimestamp)) ? mdOut : sdfOut);
            }
        }
        return "";
    }

    public static String fromTimestamp(long timestamp, SimpleDateFormat sdf) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return sdf.format(c.getTime());
    }

    /**
     * Reads the duration as a UTC instant and sums minutes and seconds, so whole hours drop out:
     * 95000 ms gives 95, but 3700000 ms gives 100.
     */
    public static String calcVoiceLength(long timestamp) {
        Date date = new Date(timestamp);
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(date);
        return String.valueOf(c.get(Calendar.MINUTE) * MINUTE_SECONDS + c.get(Calendar.SECOND));
    }

    /**
     * Same reading as calcVoiceLength, shown as m:ss: 95000 ms gives 1:35.
     */
    public static String formatVoiceTime(long timestamp) {
        Date date = new Date(timestamp);
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(date);
        double m = c.get(Calendar.MINUTE);
        double s = c.get(Calendar.SECOND);
        return new DecimalFormat("0").format(m) + ":" + new DecimalFormat("00").format(s);
    }

    /**
     * Whole minutes, with hours taken modulo 24: 5400000 ms gives 1:30 and 26 hours gives 2:00.
     */
    public static String formatHourMinute(long timestamp) {
        long tm = timestamp / 60000;
        long hour = tm / 60 % 24;
        long minute = tm % 60;
        return String.format("%d:%02d", hour, minute);
    }

    /**
     * Gives the first of January delta years before the current year: delta 0 gives this year, and
     * a negative delta goes forward.
     */
    public static String getYearDate(int delta) {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        return (currentYear - delta) + "-01-01";
    }

    /**
     * Leftover milliseconds are dropped and hours never wrap: 3725000 gives 01:02:05, and 100
     * hours gives 100:00:00.
     */
    public static String formatDuration(long timestamp) {
        long hour = timestamp / (3600 * 1000);
        long leftHour = timestamp % (3600 * 1000);
        long minutes = leftHour / (60 * 1000);
        long leftMinute = leftHour % (60 * 1000);
        long seconds = leftMinute / 1000;
        return dFormat.format(hour) + ":" + dFormat.format(minutes) + ":" + dFormat.format(seconds);
    }

    /**
     * API 33 and up read the network-synchronised wall clock in epoch milliseconds; older versions
     * read milliseconds since boot, deep sleep included.
     */
    public static long getRealTimestamp() {
        long timestamp;
        if (Build.VERSION.SDK_INT >= 33) {
            timestamp = SystemClock.currentNetworkTimeClock().millis();
        } else {
            timestamp = SystemClock.elapsedRealtime();
        }
        return timestamp;
    }

}
