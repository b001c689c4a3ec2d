/*
 * Gives named access to two SharedPreferences stores through SPUtils: a default store holding the
 * seller ID, and a user store holding the access token, its type and the avatar.
 */
package com.melrotix.hongma.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public final class MySPUtils {

    private static final String DEFAULT_SP_NAME = "HM_SP";
    private static final String USER_SP_NAME = "USER_SP";

    public static SPUtils getDefaultSP() {
        return SPUtils.getInstance(DEFAULT_SP_NAME);
    }

    public static SPUtils getUserSP() {
        return SPUtils.getInstance(USER_SP_NAME);
    }

    public static boolean isLogin() {
        // Login depends only on a non-empty stored token, so after clearToken this returns false.
        return !TextUtils.isEmpty(getUserSP().getString("accessToken"));
    }

    public static String getToken() {
        return getUserSP().getString("accessToken");
    }

    public static String getTokenType() {
        return getUserSP().getString("tokenType");
    }

    public static int getSellerID() {
        // When no seller ID was ever stored, SPUtils's integer default is returned.
        return getDefaultSP().getInt("sellerID");
    }

    public static void clearToken() {
        // Writes an empty string instead of removing the key; tokenType and avatar stay as they
        // are.
        getUserSP().put("accessToken", "");
    }


    public static String getUserAvatar() {
        return getUserSP().getString("userAvatar");
    }
}
