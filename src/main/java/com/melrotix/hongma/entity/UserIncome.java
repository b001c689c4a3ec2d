/*
 * One income line: an amount, a remark and a creation time string, plus header and footer flags.
 */
package com.melrotix.hongma.entity;

public class UserIncome {
    private double amount;
    private String remark;
    private String createTime;
    /**
     * header and footer are plain booleans that default to false; nothing here stops both being
     * true, so the code reading them decides what that means.
     */
    private boolean header;
    private boolean footer;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isFooter() {
        return footer;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }
}
