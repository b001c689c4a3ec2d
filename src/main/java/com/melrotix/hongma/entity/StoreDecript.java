/*
 * Adds nothing to SellerInfo.DataEntity; like SellerInfoDetail, it shares that type's fields.
 */
package com.melrotix.hongma.entity;

public class StoreDecript extends SellerInfo.DataEntity {
}
