/*
 * Extends BaseBean with a nested data object that holds a records list, so a record is reached
 * through getData().getRecords(), and either level can be null when not set. Each RecordsEntity is
 * one charge line: seller name, seller logo, a money amount and an unparsed creation time string.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class SellerChargeBean extends BaseBean {
    /**
     * A single DataEntity, not a list; the list lives one level down in records.
     */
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
            private String sellerName;
            private String sellerLogo;
            /**
             * Stored as given; no sign, range or rounding rule is applied here.
             */
            private double money;
            private String createTime;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
