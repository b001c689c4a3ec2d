/*
 * Inherits StoreActivityCouponListBean's data list and entry type as they are, with no members of
 * its own.
 */
package com.melrotix.hongma.entity;

public class StoreActivityIntegralListBean extends StoreActivityCouponListBean {
}
