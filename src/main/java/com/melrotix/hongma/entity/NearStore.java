/*
 * Wraps a list of records, each giving a seller's int id, name, logo and address; the first three
 * fields match MySeller, though neither class extends the other.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class NearStore {
    /**
     * Null until setRecords is called; the getter returns the stored list itself.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int sellerId;
        private String sellerName;
        private String sellerLogo;
        /**
         * The address is one free-text string, not split into parts.
         */
        private String address;

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerLogo() {
            return sellerLogo;
        }

        public void setSellerLogo(String sellerLogo) {
            this.sellerLogo = sellerLogo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
