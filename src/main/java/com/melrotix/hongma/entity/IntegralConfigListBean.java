/*
 * Extends BaseBean with a list of DataEntity entries, each linking a money value to an integral
 * value and a remark.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class IntegralConfigListBean extends BaseBean {
    /**
     * Null until setData is called; getData returns that same list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private double money;
        /**
         * Integral is a double like money, so fractional values are allowed; no ratio between the
         * two is computed or checked here.
         */
        private double integral;
        private String remark;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
