/*
 * Holds a page of queue records, each pairing a user's nick name and mobile with a seller's name
 * and logo, plus amounts, position, status, hit count, a comment id and two timestamps. Every
 * field is a plain settable value with no checks and no derived fields. The timestamps are kept as
 * unparsed strings, so the code that reads them handles any ordering or formatting.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class QueueList {
    /**
     * Null until setRecords is called; the setter keeps the caller's list itself.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int queueId;
        private String nickName;
        private String mobile;
        private String sellerName;
        private String sellerLogo;
        /**
         * money and returnMoney are independent doubles; nothing here computes one from the other
         * or from location.
         */
        private double money;
        private double returnMoney;
        /**
         * location, status and hits are raw ints whose meanings are not defined here; zero is also
         * the unset value, so an unset field reads the same as a real zero.
         */
        private int location;
        private int status;
        private int hits;
        private int commentId;
        /**
         * createTime and returnTime are unparsed strings; each stays null until its setter is
         * called.
         */
        private String createTime;
        private String returnTime;

        public int getQueueId() {
            return queueId;
        }

        public void setQueueId(int queueId) {
            this.queueId = queueId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(double returnMoney) {
            this.returnMoney = returnMoney;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }
    }
}
