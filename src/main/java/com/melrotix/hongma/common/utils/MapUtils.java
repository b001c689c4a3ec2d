/*
 * Serializes any map with Gson into an OkHttp request body sent as UTF-8 JSON; nested maps and
 * lists become objects and arrays.
 */
package com.melrotix.hongma.common.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MapUtils {
    /**
     *  将map转换成json格式的请求体
     *  @return RequestBody
     */
    public static RequestBody mapToJsonBody(Map map){
        Gson gson = new Gson();
        String mapJson =gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), mapJson);
    }
}
