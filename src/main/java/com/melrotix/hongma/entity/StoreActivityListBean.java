/*
 * Holds one list response of store records as plain mutable objects. The outer object carries msg,
 * code, success and a data block. The data block carries four int counters and a searchCount flag
 * around a records list, and each record is a flat set of String fields plus one int status.
 * Nothing here validates or computes: every getter returns exactly what its setter, or a mapper
 * that binds fields by name, stored. Unset fields keep Java defaults: null for objects, 0 for int
 * and false for boolean.
 */
package com.melrotix.hongma.entity;

import java.util.List;

/**
 * The Javadoc samples below list the JSON keys each field mirrors. When a mapper that binds keys
 * to fields by exact name, such as Gson, fills this class, renaming a field stops its key from
 * being read and leaves the field at its default.
 */
public class StoreActivityListBean {

    /**
     * msg : string
     * code : 0
     * data : {"current":0,"total":0,"pages":0,"size":0,"records":[{"id":"string","sellerId":"string","sellerLogo":"string","sellerName":"string","sellerBrief":"string","mobile":"string","district":"string","address":"string","img":"string","title":"string","content":"string","businessTime":"string","province":"string","city":"string","couponTitle":"string","couponTotal":"string","couponNum":"string","couponMoney":"string","couponBeginTime":"string","couponEndTime":"string","auditTime":"string","auditRemark":"string","integral2Total":"string","integral2Remain":"string","integral2":"string","updateTime":"string","createTime":"string","isDeleted":"string","status":0}],"searchCount":true}
     * success : true
     */

    private String msg;
    /**
     * code is a primitive int, so a response without the key reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * current : 0
     * total : 0
     * pages : 0
     * size : 0
     * records : [{"id":"string","sellerId":"string","sellerLogo":"string","sellerName":"string","sellerBrief":"string","mobile":"string","district":"string","address":"string","img":"string","title":"string","content":"string","businessTime":"string","province":"string","city":"string","couponTitle":"string","couponTotal":"string","couponNum":"string","couponMoney":"string","couponBeginTime":"string","couponEndTime":"string","auditTime":"string","auditRemark":"string","integral2Total":"string","integral2Remain":"string","integral2":"string","updateTime":"string","createTime":"string","isDeleted":"string","status":0}]
     * searchCount : true
     */

    private DataEntity data;
    /**
     * Like code, success is primitive, so a missing key reads as false.
     */
    private boolean success;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * data is stored by reference with no null check, and it stays null when the response has no
     * data block. A chain such as getData().getRecords() therefore needs a null check at each
     * step.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Static nested class, so it can be built without an outer instance. Unlike RecordsEntity it
     * does not implement Serializable, so Java serialization of a DataEntity or of the outer bean
     * throws NotSerializableException.
     */
    public static class DataEntity {
        /**
         * The four counters are independent ints with no relation enforced between them. For
         * example, size is not checked against records.size(), and pages is not derived from total
         * and size.
         */
        private int current;
        private int total;
        private int pages;
        private int size;
        /**
         * Field order does not matter to name-based binding: searchCount sits before records here
         * but after it in the sample.
         */
        private boolean searchCount;
        /**
         * id : string
         * sellerId : string
         * sellerLogo : string
         * sellerName : string
         * sellerBrief : string
         * mobile : string
         * district : string
         * address : string
         * img : string
         * title : string
         * content : string
         * businessTime : string
         * province : string
         * city : string
         * couponTitle : string
         * couponTotal : string
         * couponNum : string
         * couponMoney : string
         * couponBeginTime : string
         * couponEndTime : string
         * auditTime : string
         * auditRemark : string
         * integral2Total : string
         * integral2Remain : string
         * integral2 : string
         * updateTime : string
         * createTime : string
         * isDeleted : string
         * status : 0
         */

        private List<RecordsEntity> records;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * The list is kept and later returned by reference, so a caller that changes the list
         * returned by getRecords changes this object's contents too.
         */
        public void setRecords(List<RecordsEntity> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public List<RecordsEntity> getRecords() {
            return records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        /**
         * Serializable without a declared serialVersionUID, so Java computes one from the class
         * shape. Adding, removing or retyping a field changes it, and bytes written from the old
         * shape then fail to read back with InvalidClassException.
         */
        public static class RecordsEntity implements java.io.Serializable {
            /**
             * id and sellerId are Strings even when their values look numeric, so compare them
             * with equals rather than ==.
             */
            private String id;
            private String sellerId;
            private String sellerLogo;
            private String sellerName;
            private String sellerBrief;
            private String mobile;
            private String district;
            private String address;
            private String title;
            private String content;
            private String businessTime;
            private String province;
            private String city;
            private String couponTitle;
            /**
             * couponTotal, couponNum and couponMoney are Strings. Any arithmetic needs parsing
             * first: Integer.parseInt("5") gives 5, while parseInt on null or on "abc" throws
             * NumberFormatException.
             */
            private String couponTotal;
            private String couponNum;
            private String couponMoney;
            /**
             * The time fields are kept as raw Strings. No format is parsed or checked here, so any
             * date handling must parse them and decide what to do on bad input.
             */
            private String couponBeginTime;
            private String couponEndTime;
            private String auditTime;
            private String auditRemark;
            /**
             * The three integral2 fields are Strings as well, so comparing a remaining amount with
             * a total needs parsing rather than String comparison: "9" sorts after "10" as text.
             */
            private String integral2Total;
            private String integral2Remain;
            private String integral2;
            private String updateTime;
            private String createTime;
            /**
             * isDeleted is a String, not a boolean, so a check must compare against the exact text
             * the response uses. A missing key leaves it null.
             */
            private String isDeleted;
            /**
             * img has a key in the sample above. sellerImg has none, so it is filled only when a
             * response carries a sellerImg key or setSellerImg is called.
             */
            private String img;
            private String sellerImg;
            /**
             * status is the only primitive field in a record: it reads 0 when the key is missing,
             * the same value the sample shows.
             */
            private int status;

            /**
             * The accessors below follow no particular field order. Each getter and setter pair
             * reads or writes only its own field, with no checks or conversion.
             */
            public String getCouponNum() {
                return couponNum;
            }

            public void setCouponNum(String couponNum) {
                this.couponNum = couponNum;
            }

            public String getSellerImg() {
                return sellerImg;
            }

            public void setSellerImg(String sellerImg) {
                this.sellerImg = sellerImg;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIntegral2Total() {
                return integral2Total;
            }

            public void setIntegral2Total(String integral2Total) {
                this.integral2Total = integral2Total;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCouponBeginTime() {
                return couponBeginTime;
            }

            public void setCouponBeginTime(String couponBeginTime) {
                this.couponBeginTime = couponBeginTime;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCouponTotal() {
                return couponTotal;
            }

            public void setCouponTotal(String couponTotal) {
                this.couponTotal = couponTotal;
            }

            public String getSellerId() {
                return sellerId;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            /**
             * Returns the raw String, so callers get null, not false, when the key was absent.
             */
            public String getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getIntegral2() {
                return integral2;
            }

            public void setIntegral2(String integral2) {
                this.integral2 = integral2;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIntegral2Remain() {
                return integral2Remain;
            }

            public void setIntegral2Remain(String integral2Remain) {
                this.integral2Remain = integral2Remain;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public void setAuditRemark(String auditRemark) {
                this.auditRemark = auditRemark;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSellerLogo() {
                return sellerLogo;
            }

            public void setSellerLogo(String sellerLogo) {
                this.sellerLogo = sellerLogo;
            }

            public String getCouponEndTime() {
                return couponEndTime;
            }

            public void setCouponEndTime(String couponEndTime) {
                this.couponEndTime = couponEndTime;
            }

            public String getSellerBrief() {
                return sellerBrief;
            }

            public void setSellerBrief(String sellerBrief) {
                this.sellerBrief = sellerBrief;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns the unparsed text; callers that display or sum amounts must handle null and
             * non-numeric values themselves.
             */
            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getCouponTitle() {
                return couponTitle;
            }

            public void setCouponTitle(String couponTitle) {
                this.couponTitle = couponTitle;
            }

            /**
             * Returns 0 both for an explicit 0 and for a record whose status was never set.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
