/*
 * Reuses the fields of SellerInfo.DataEntity unchanged under its own type name and adds no
 * members.
 */
package com.melrotix.hongma.entity;

public class SellerInfoDetail extends SellerInfo.DataEntity {
}
