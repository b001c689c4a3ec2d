/*
 * Holds queue figures: two int counts, a double pool amount and a seller logo string, each set and
 * read through plain accessors.
 */
package com.melrotix.hongma.entity;

public class QueueTotal {
    /**
     * The int fields read as 0 and the String reads as null when never set.
     */
    private int queue;
    /**
     * Double, so amounts carry binary rounding; format the value before showing it.
     */
    private double pool;
    private String sellerLogo;
    private int queueFinish;

    public int getQueueFinish() {
        return queueFinish;
    }

    public void setQueueFinish(int queueFinish) {
        this.queueFinish = queueFinish;
    }

    public double getPool() {
        return pool;
    }

    public void setPool(double pool) {
        this.pool = pool;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public int getQueue() {
        return queue;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }
}
