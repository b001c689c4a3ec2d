/*
 * Wraps a list of payment records, each naming a payer by nickname and real name, with a money
 * amount, an int pay type and a creation time.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class Pay {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String nickName;
        private String realName;
        /**
         * Money is a double, so amounts such as 0.1 are stored as approximations.
         */
        private double money;
        /**
         * Pay type is an int here, unlike the string payType in H5PlaceOrderBean.
         */
        private int payType;
        private String createTime;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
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
