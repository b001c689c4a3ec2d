/*
 * Holds two int figures for today: an order count and a money amount.
 */
package com.melrotix.hongma.entity;

public class SellerStatistic {
    private int todayOrder;
    /**
     * Money is stored as an int, so a fractional amount such as 12.5 has to be rounded or
     * truncated before it can be set.
     */
    private int todayMoney;

    public int getTodayOrder() {
        return todayOrder;
    }

    public void setTodayOrder(int todayOrder) {
        this.todayOrder = todayOrder;
    }

    public int getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(int todayMoney) {
        this.todayMoney = todayMoney;
    }
}
