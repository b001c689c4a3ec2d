/*
 * Builds a one-entry header map whose "token" value joins token type and token with "+", e.g.
 * "Bearer+abc".
 */
package com.melrotix.hongma.common.utils;

import java.util.HashMap;
import java.util.Map;

public class MyTokenUtils {

    public static Map<String, String> GetTokenHeader() {
        HashMap map = new HashMap();
        map.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return map;
    }
}
