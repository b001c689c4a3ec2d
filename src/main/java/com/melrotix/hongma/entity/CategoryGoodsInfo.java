/*
 * Adds no members; it is GoodsList under another type name.
 */
package com.melrotix.hongma.entity;

public class CategoryGoodsInfo extends GoodsList {
}
