/*
 * Holds a total count next to a list of member records, each with a type code, an avatar, a
 * nickname, a mobile number and a creation time.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class Member {
    /**
     * Total is set separately from records, so nothing keeps it equal to records.size().
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the given reference; later changes to that list show through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * Type is an int code with no range check; an unset value reads 0.
         */
        private int type;
        private String avatar;
        private String nickName;
        /**
         * Mobile is kept as a string, so leading zeros and symbols are stored unchanged.
         */
        private String mobile;
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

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
