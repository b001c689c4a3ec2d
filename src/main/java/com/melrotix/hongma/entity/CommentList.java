/*
 * A list of comment records. Each one names its sender by id, nickname and avatar, names its
 * addressee by nickname only, and carries the comment text.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class CommentList {
    /**
     * Stays null until set, so check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * The sender id is a String, while ids in other entities such as Consume.RecordsBean are
         * ints.
         */
        private String formUserId;
        private String formUserNickName;
        private String formUserAvatar;
        /**
         * Only a nickname is kept for the addressee, with no id or avatar.
         */
        private String toUserNickName;
        private String content;

        public String getFormUserId() {
            return formUserId;
        }

        public void setFormUserId(String formUserId) {
            this.formUserId = formUserId;
        }

        public String getFormUserNickName() {
            return formUserNickName;
        }

        public void setFormUserNickName(String formUserNickName) {
            this.formUserNickName = formUserNickName;
        }

        public String getFormUserAvatar() {
            return formUserAvatar;
        }

        public void setFormUserAvatar(String formUserAvatar) {
            this.formUserAvatar = formUserAvatar;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public void setToUserNickName(String toUserNickName) {
            this.toUserNickName = toUserNickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
