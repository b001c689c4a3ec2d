/*
 * Extends BaseBean with a nested DataEntity that holds one seller's record: identity, address and
 * coordinates, banking details, category, percentages, balances and timestamps. Callers get the
 * record through getData(), which stays null until setData runs, and then read each field through
 * its own getter. Every accessor stores or returns its field unchanged, with no parsing, range
 * check or conversion between related fields. SellerActivityEntity declares no members, so the
 * sellerActivity field carries no data of its own.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class SellerInfo  extends BaseBean {


    /**
     * Null until setData is called; getData() then returns this same reference, so changes made
     * through it are seen by every holder of this SellerInfo.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so a DataEntity can be created without an enclosing SellerInfo instance.
     */
    public static class DataEntity {
        /**
         * Card, mobile and name values are plain Strings, kept exactly as given; nothing here
         * masks, trims or formats them.
         */
        private String bankCard;
        private String city;
        /**
         * Latitude and longitude are Strings, not numbers, so callers must parse them; for
         * example, Double.parseDouble("31.2") gives 31.2, while a null or blank value throws.
         */
        private String latitude;
        private String sellerName;
        /**
         * Time values such as this one and the create, update and audit times are Strings with no
         * format enforced here.
         */
        private String businessTime;
        /**
         * Primitive int ids read as 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int sellerId;
        private String province;
        /**
         * An int flag rather than a boolean; this class gives no meaning to its values.
         */
        private int isDeleted;
        /**
         * The integral and integral2 values are separate doubles; neither setter touches the
         * other.
         */
        private double integral;
        /**
         * A wildcard list: elements can be read only as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> videoList;
        private String registerCode;
        private String longitude;
        private String address;
        private int sellerHeadId;
        private String mobile;
        /**
         * Pool, money and payMax are doubles, so sums carry binary rounding; no check here keeps
         * money within payMax.
         */
        private double pool;
        private String updateTime;
        private String sellerLogo;
        private int userId;
        /**
         * This percentage is a double while sellerLetPercent is an int, so they differ in
         * precision; 12.5 fits here, but (int) 12.5 gives 12 for the other.
         */
        private double sellerReturnPercent;
        /**
         * Stored as given; nothing here increments or compares it.
         */
        private int version;
        private int sellerCategoryId;
        private String realName;
        private double payMax;
        private String sellerBrief;
        private double money;
        private String createTime;
        private String auditTime;
        private String district;
        /**
         * Its type declares no fields, so this reference holds either an empty object or null.
         */
        private SellerActivityEntity sellerActivity;
        private String sellerCategoryName;
        private int sellerLetPercent;
        private int sellerType;
        private String bankCardName;
        /**
         * Status and sellerType are ints with no meaning assigned to their values in this class.
         */
        private int status;
        private String sellerImg;
        private String shareCode;
        private double integral2;

        public double getIntegral2() {
            return integral2;
        }

        public void setIntegral2(double integral2) {
            this.integral2 = integral2;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }

        public void setSellerImg(String sellerImg) {
            this.sellerImg = sellerImg;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getVideoList().
         */
        public void setVideoList(List<?> videoList) {
            this.videoList = videoList;
        }

        public void setRegisterCode(String registerCode) {
            this.registerCode = registerCode;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSellerHeadId(int sellerHeadId) {
            this.sellerHeadId = sellerHeadId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPool(double pool) {
            this.pool = pool;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setSellerLogo(String sellerLogo) {
            this.sellerLogo = sellerLogo;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSellerReturnPercent(double sellerReturnPercent) {
            this.sellerReturnPercent = sellerReturnPercent;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setSellerCategoryId(int sellerCategoryId) {
            this.sellerCategoryId = sellerCategoryId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setPayMax(double payMax) {
            this.payMax = payMax;
        }

        public void setSellerBrief(String sellerBrief) {
            this.sellerBrief = sellerBrief;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setSellerActivity(SellerActivityEntity sellerActivity) {
            this.sellerActivity = sellerActivity;
        }

        public void setSellerCategoryName(String sellerCategoryName) {
            this.sellerCategoryName = sellerCategoryName;
        }

        public void setSellerLetPercent(int sellerLetPercent) {
            this.sellerLetPercent = sellerLetPercent;
        }

        public void setSellerType(int sellerType) {
            this.sellerType = sellerType;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShareCode() {
            return shareCode;
        }

        public String getSellerImg() {
            return sellerImg;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getCity() {
            return city;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public int getSellerId() {
            return sellerId;
        }

        public String getProvince() {
            return province;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public double getIntegral() {
            return integral;
        }

        /**
         * Returns the stored reference, so a caller that modifies the list changes this record's
         * list too.
         */
        public List<?> getVideoList() {
            return videoList;
        }

        public String getRegisterCode() {
            return registerCode;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public int getSellerHeadId() {
            return sellerHeadId;
        }

        public String getMobile() {
            return mobile;
        }

        public double getPool() {
            return pool;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getSellerLogo() {
            return sellerLogo;
        }

        public int getUserId() {
            return userId;
        }

        public double getSellerReturnPercent() {
            return sellerReturnPercent;
        }

        public int getVersion() {
            return version;
        }

        public int getSellerCategoryId() {
            return sellerCategoryId;
        }

        public String getRealName() {
            return realName;
        }

        public double getPayMax() {
            return payMax;
        }

        public String getSellerBrief() {
            return sellerBrief;
        }

        public double getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getDistrict() {
            return district;
        }

        public SellerActivityEntity getSellerActivity() {
            return sellerActivity;
        }

        public String getSellerCategoryName() {
            return sellerCategoryName;
        }

        public int getSellerLetPercent() {
            return sellerLetPercent;
        }

        public int getSellerType() {
            return sellerType;
        }

        public String getBankCardName() {
            return bankCardName;
        }

        public int getStatus() {
            return status;
        }

        /**
         * A non-static inner class, so creating one needs an enclosing DataEntity, as in
         * entity.new SellerActivityEntity().
         */
        public class SellerActivityEntity {
        }
    }
}
