/*
 * A page of comments: a total count and the records on this page, each with the author's nickname
 * and avatar, the text, one image address and a creation time. Total is stored apart from records,
 * so nothing here makes it equal records.size().
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class Comment {
    private int total;
    /**
     * Stays null until set, so check it before iterating.
     */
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

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String nickName;
        private String avatar;
        private String content;
        /**
         * Holds a single image address per comment, as one String.
         */
        private String img;
        /**
         * Kept as text; nothing here parses or formats it.
         */
        private String createTime;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
