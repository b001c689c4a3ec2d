/*
 * Extends BaseBean with a data list whose entries each hold a nick name, a mobile and a creation
 * time, all strings that stay null until set. StoreActivityIntegralListBean extends this class, so
 * any change here also reaches that type.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class StoreActivityCouponListBean extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * StoreActivityIntegralListBean's inherited data list reuses this entry type unchanged.
     */
    public static class DataEntity {
        private String nickName;
        private String mobile;
        private String createTime;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
