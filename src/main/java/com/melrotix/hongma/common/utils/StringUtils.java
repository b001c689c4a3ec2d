package com.melrotix.hongma.common.utils;

public class StringUtils {

    /**
     * Text for display: null becomes "".
     */
    public static String toShowText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Two decimals, as FormatUtil.getPointTwoString formats them.
     */
    public static String priceFormat(double price) {
        return FormatUtil.getPointTwoString(price);
    }
}
