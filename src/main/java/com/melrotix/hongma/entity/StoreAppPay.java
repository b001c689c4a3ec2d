/*
 * Extends PayIntegral with two strings, returnType and returnData. Both are stored as given with
 * no parsing and stay null until set.
 */
package com.melrotix.hongma.entity;

public class StoreAppPay extends PayIntegral {
    private String returnType;
    private String returnData;

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }
}
