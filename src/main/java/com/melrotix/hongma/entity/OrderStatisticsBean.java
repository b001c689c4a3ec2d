/*
 * Extends BaseBean with a nested DataEntity payload that holds four order counts. Callers reach
 * the counts through getData(), which returns null until setData has been called.
 */
package com.melrotix.hongma.entity;

public class OrderStatisticsBean  extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Counts are boxed Integers, so each one stays null when it is never set. Unboxing a null
         * into an int, as in int n = getConfirm(), throws NullPointerException, so check each
         * value before doing arithmetic with it.
         */
        private Integer confirm;
        private Integer consignment;
        private Integer padyed;
        private Integer unpay;

        public Integer getConfirm() {
            return confirm;
        }

        public void setConfirm(Integer confirm) {
            this.confirm = confirm;
        }

        public Integer getPadyed() {
            return padyed;
        }

        public void setPadyed(Integer padyed) {
            this.padyed = padyed;
        }

        public Integer getConsignment() {
            return consignment;
        }

        public void setConsignment(Integer consignment) {
            this.consignment = consignment;
        }

        public Integer getUnpay() {
            return unpay;
        }

        public void setUnpay(Integer unpay) {
            this.unpay = unpay;
        }
    }
}
