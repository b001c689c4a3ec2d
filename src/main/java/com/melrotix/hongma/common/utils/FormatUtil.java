/*
 * Formats numbers as two-decimal strings and checks whether a string is a plain signed decimal
 * number.
 */
package com.melrotix.hongma.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtil {

    /*
     * 把float类型换成保留两位小数的字符串类型
     *
     */
    public static String getPointTwoString(float f) {
        // %.2f rounds half-up using the default locale, so 3.14159f gives "3.14" and the separator
        // may differ by locale.
        return String.format("%.2f", f);
    }

    public static String getPointTwoString(double m) {
        return String.format("%.2f", m);
    }

    public static String getPointTwoString(int m) {
        return String.format("%.2f", (double) m);
    }

    public static String getPointTwoString(long m) {
        return String.format("%.2f", (double) m);
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        // Accepts "-12", "-12.5" and "7", but not ".5", "+3", "1e3" or "12."; a null string
        // throws.
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }

        return true;
    }


}
