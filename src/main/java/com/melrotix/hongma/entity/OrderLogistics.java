/*
 * Nests logistics data two levels deep: result holds a logo string and a list of entries, each a
 * time and a status text.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class OrderLogistics {
    /**
     * Null until setResult is called, so callers reach the entries through getResult().getList()
     * only after checking both values for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String logo;
        private List<ListBean> list;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Time is a plain string; entries keep the order of the list as given, with no sorting
             * here.
             */
            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
