/*
 * Holds an integral amount plus withdrawal totals, split into double money figures and int counts.
 * Each value is read and written through plain accessors, with no arithmetic between them.
 */
package com.melrotix.hongma.entity;

public class Statistics {
    private double integral;
    /**
     * Money figures are doubles, so decimal amounts carry binary rounding; for example, 0.1 + 0.2
     * reads back as 0.30000000000000004.
     */
    private double totalWithdrawMoneyEd;
    private double totalWithdrawMoneyAble;
    /**
     * The three counts are independent ints that read as 0 when unset; nothing here keeps them
     * summing to any total or in step with the money figures.
     */
    private int totalWithdrawNumberNot;
    private int totalWithdrawNumberAble;
    private int totalWithdrawNumberEd;

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getTotalWithdrawMoneyEd() {
        return totalWithdrawMoneyEd;
    }

    public void setTotalWithdrawMoneyEd(double totalWithdrawMoneyEd) {
        this.totalWithdrawMoneyEd = totalWithdrawMoneyEd;
    }

    public double getTotalWithdrawMoneyAble() {
        return totalWithdrawMoneyAble;
    }

    public void setTotalWithdrawMoneyAble(double totalWithdrawMoneyAble) {
        this.totalWithdrawMoneyAble = totalWithdrawMoneyAble;
    }

    public int getTotalWithdrawNumberNot() {
        return totalWithdrawNumberNot;
    }

    public void setTotalWithdrawNumberNot(int totalWithdrawNumberNot) {
        this.totalWithdrawNumberNot = totalWithdrawNumberNot;
    }

    public int getTotalWithdrawNumberAble() {
        return totalWithdrawNumberAble;
    }

    public void setTotalWithdrawNumberAble(int totalWithdrawNumberAble) {
        this.totalWithdrawNumberAble = totalWithdrawNumberAble;
    }

    public int getTotalWithdrawNumberEd() {
        return totalWithdrawNumberEd;
    }

    public void setTotalWithdrawNumberEd(int totalWithdrawNumberEd) {
        this.totalWithdrawNumberEd = totalWithdrawNumberEd;
    }
}
