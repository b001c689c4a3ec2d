/*
 * Holds the ApiService that the model subclasses call for their requests, passed in through the
 * constructor.
 */
package com.melrotix.hongma.mvp.model;

import android.os.Build;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.mvp.contract.BaseContract;

public class BaseModel implements BaseContract.IModel {

    /**
     * Public and not final, so subclasses read it directly.
     */
    public ApiService apiService;

    public BaseModel(ApiService apiService) {
        this.apiService = apiService;
    }

    //系统版本与应用版本拼接的标识
    private String getVersion() {
        String version = "android_" + Build.VERSION.RELEASE + "_1.0.75" + "_20200675";
        return version;
    }

}
