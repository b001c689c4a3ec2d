/*
 * Holds six totals, each split into a double money amount and an int count. Every value is set and
 * read through a plain getter and setter, with no arithmetic, checking or link between the fields.
 */
package com.melrotix.hongma.entity;

public class ConsumeTotal {

    /**
     * Money totals are doubles, so sums carry binary rounding; for example, storing 0.1 + 0.2
     * reads back as 0.30000000000000004, so format the value before showing it.
     */
    private double totalMoney;
    /**
     * Counts are primitive ints, so a total that is never set reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int totalNumber;

    /**
     * The Award, Tome, Underway, Return and Quid pairs follow the same money-and-count pattern;
     * setting one half of a pair never updates the other half.
     */
    private double totalAwardMoney;
    private int totalAwardNumber;

    private double totalTomeMoney;
    private int totalTomeNumber;

    private double totalUnderwayMoney;
    private int totalUnderwayNumber;

    private double totalReturnMoney;
    private int totalReturnNumber;

    private double totalQuidMoney;
    private int totalQuidNumber;

    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * Like every setter here, stores the value as given, including negative numbers or NaN.
     */
    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public double getTotalAwardMoney() {
        return totalAwardMoney;
    }

    public void setTotalAwardMoney(double totalAwardMoney) {
        this.totalAwardMoney = totalAwardMoney;
    }

    public int getTotalAwardNumber() {
        return totalAwardNumber;
    }

    public void setTotalAwardNumber(int totalAwardNumber) {
        this.totalAwardNumber = totalAwardNumber;
    }

    public double getTotalTomeMoney() {
        return totalTomeMoney;
    }

    public void setTotalTomeMoney(double totalTomeMoney) {
        this.totalTomeMoney = totalTomeMoney;
    }

    public int getTotalTomeNumber() {
        return totalTomeNumber;
    }

    public void setTotalTomeNumber(int totalTomeNumber) {
        this.totalTomeNumber = totalTomeNumber;
    }

    public double getTotalUnderwayMoney() {
        return totalUnderwayMoney;
    }

    public void setTotalUnderwayMoney(double totalUnderwayMoney) {
        this.totalUnderwayMoney = totalUnderwayMoney;
    }

    public int getTotalUnderwayNumber() {
        return totalUnderwayNumber;
    }

    public void setTotalUnderwayNumber(int totalUnderwayNumber) {
        this.totalUnderwayNumber = totalUnderwayNumber;
    }

    public double getTotalReturnMoney() {
        return totalReturnMoney;
    }

    public void setTotalReturnMoney(double totalReturnMoney) {
        this.totalReturnMoney = totalReturnMoney;
    }

    public int getTotalReturnNumber() {
        return totalReturnNumber;
    }

    public void setTotalReturnNumber(int totalReturnNumber) {
        this.totalReturnNumber = totalReturnNumber;
    }

    public double getTotalQuidMoney() {
        return totalQuidMoney;
    }

    public void setTotalQuidMoney(double totalQuidMoney) {
        this.totalQuidMoney = totalQuidMoney;
    }

    public int getTotalQuidNumber() {
        return totalQuidNumber;
    }

    public void setTotalQuidNumber(int totalQuidNumber) {
        this.totalQuidNumber = totalQuidNumber;
    }
}
