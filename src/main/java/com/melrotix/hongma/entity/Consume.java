/*
 * One list of spending records. Each record has an int id, a seller name, a double amount, an int
 * pay type and a creation time kept as text.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class Consume {
    /**
     * Stays null until set, so check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int id;
        private String sellerName;
        /**
         * StringUtils.priceFormat turns this double into text with two decimals.
         */
        private double money;
        /**
         * A bare int; no constants in this class give its values meaning, and an unset one reads
         * 0.
         */
        private int payType;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
