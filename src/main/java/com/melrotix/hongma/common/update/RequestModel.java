/*
 * Holds three string fields: snum, code and info.
 */
package com.melrotix.hongma.common.update;

public class RequestModel {
    private String snum;
    private String code;
    private String info;
}
