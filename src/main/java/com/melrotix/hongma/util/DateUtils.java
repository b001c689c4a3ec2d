package com.melrotix.hongma.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The date part ("yyyy-MM-dd") of a time given as "yyyy-MM-dd HH:mm:ss" or as a millisecond
     * timestamp. Text in neither form is returned unchanged.
     */
    public static String getYYYYMMDDStr(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (TextUtils.isDigitsOnly(createTime)) {
            return day.format(new Date(Long.parseLong(createTime)));
        }
        try {
            return day.format(day.parse(createTime));
        } catch (ParseException e) {
            return createTime;
        }
    }
}
