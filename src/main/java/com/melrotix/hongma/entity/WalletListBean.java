/*
 * Extends BaseBean with a single data object whose records list holds wallet lines, so a line is
 * read through getData().getRecords(), and either level may be null. Each RecordsEntity carries a
 * remark, a double amount and a creation time kept as text.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class WalletListBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<RecordsEntity> records;

        public List<RecordsEntity> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsEntity> records) {
            this.records = records;
        }

        public static class RecordsEntity {
            private String remark;
            /**
             * Stored as given; no sign rule is applied here, so this class does not record whether
             * an amount is income or spending.
             */
            private double amount;
            private String createTime;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
