/*
 * Static helpers shared across screens: short toasts and error text built on the application
 * context, and conversion of server timestamps into formatted dates and day comparisons.
 */
package com.pribebex.intermodal.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.pribebex.intermodal.http.okgo.model.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MCUtils {

    /**
     * The application context, set by BaseApplication.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context con;

    public static void TS(String msg) {
        // Uses con, so BaseApplication must already have run; Toast needs to be shown from a
        // looper thread such as the main one.
        Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A network failure reads as such; any other failure carries its own message, the server's
     * among them.
     */
    public static String getErrorString(Response<?> response) {
        Throwable exception = response.getException();
        return exception instanceof IOException ? "网络连接失败" : exception.getMessage();
    }

    public static String getServerTime(String millis, String pattern) {
        // millis must be a decimal count of milliseconds, or parseLong throws
        // NumberFormatException. The date is rendered in the device's default time zone.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 1 when the start (in seconds) falls on today, 2 on a later day, 3 on an earlier day.
     */
    public static int getTimeType(String startSeconds) {
        // Appending "000" turns seconds into milliseconds as text. Both days are yyyyMMdd strings,
        // whose text order matches date order, so compareTo decides. Example: a start one day
        // after today compares as positive and returns 2.
        String day = getServerTime(startSeconds + "000", "yyyyMMdd");
        int compare = day.compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        return compare == 0 ? 1 : compare > 0 ? 2 : 3;
    }
}
