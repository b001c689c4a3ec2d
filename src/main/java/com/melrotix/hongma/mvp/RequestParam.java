/*
 * Wraps one ApiRequestParam, stored in smsForm and read or written through getMobile and
 * setMobile.
 */
package com.melrotix.hongma.mvp;

import com.melrotix.hongma.common.ApiRequestParam;

public class RequestParam {
    private ApiRequestParam smsForm;

    public ApiRequestParam getMobile() {
        return smsForm;
    }

    public void setMobile(ApiRequestParam smsForm) {
        this.smsForm = smsForm;
    }
}
