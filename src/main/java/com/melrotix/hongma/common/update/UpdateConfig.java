package com.melrotix.hongma.common.update;

public class UpdateConfig {

    /**
     * baseUrl 基础请求链接
     */
    private String baseUrl;

    /**
     * debug 调试模式
     */
    private boolean debug = true;

}
