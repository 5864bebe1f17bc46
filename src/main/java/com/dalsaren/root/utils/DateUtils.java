/*
 * Formats times for display through string resources: a relative span, whole days left until a
 * moment, and an elapsed time shown as days or as hours and minutes.
 */
package com.dalsaren.root.utils;

import android.content.res.Resources;

import com.dalsaren.root.App;
import com.dalsaren.root.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {

    public static String millisToDaysRelative(long millis) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), 1000L, android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    public static String secondsToDays(long seconds) {
        return millisToDays(seconds * 1000);
    }

    public static String millisToDays(long millis) {
        // Integer division truncates and negatives clamp to 0, e.g. 2.5 days ahead gives 2 and a
        // past moment gives 0.
        int days = Math.max((int) ((millis - System.currentTimeMillis()) / 1000 / 60 / 60 / 24), 0);
        return App.getAppContext().getString(R.string.days, days);
    }

    public static String millisToDaysOrHours(long startTime, long timeNow) {
        long temp = ((timeNow - startTime) / 1000 / 60); //в минутах
        // Picks the format from whole days: 90 minutes gives 0 days, so hours_and_mins with 1 and
        // 30; 3000 minutes gives 50 hours, so days with 2.
        int hours = (int) temp / 60;
        int days = hours / 24;
        Resources resources = App.getAppContext().getResources();

        return days > 0 ?
                resources.getString(R.string.days, days) :
                resources.getString(R.string.hours_and_mins, hours, (int) (temp - hours * 60));
    }

    public static String millisToDaysOrHoursUntillNow(long timeNow) {
        // Uses the current clock as startTime, so the result measures timeNow minus now.
        return millisToDaysOrHours(Math.max(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis(), 0L), timeNow);
    }
}
