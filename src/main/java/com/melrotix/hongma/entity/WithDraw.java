/*
 * Holds a records list of withdrawal lines, each with the real name, a double money amount, an int
 * pay type, an int status and a creation time string. The setter keeps the caller's list itself,
 * and every field is a plain value with no checks.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class WithDraw {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String withdrawRealName;
        private double money;
        /**
         * payType and status are raw ints whose codes are not defined here; zero is both the unset
         * value and a possible code.
         */
        private int payType;
        private int status;
        private String createTime;

        public String getWithdrawRealName() {
            return withdrawRealName;
        }

        public void setWithdrawRealName(String withdrawRealName) {
            this.withdrawRealName = withdrawRealName;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
