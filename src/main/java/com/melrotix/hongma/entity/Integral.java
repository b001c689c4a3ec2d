/*
 * Wraps a list of records, each an amount with its type, a remark and a creation time.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class Integral {
    /**
     * Null until setRecords is called; the getter returns the stored list itself, not a copy.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * The amount's type is a free string, and nothing here checks its value; the kind of an
         * entry comes from this field, not from the amount.
         */
        private String amountType;
        /**
         * Double value; a record built with the default constructor reads 0.0 here until it is
         * set.
         */
        private double amount;
        private String remark;
        /**
         * Creation time is kept as given, as a string with no parsing.
         */
        private String createTime;

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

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
    }
}
