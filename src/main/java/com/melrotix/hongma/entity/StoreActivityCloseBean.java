/*
 * Adds no members to BaseBean, so it carries only what BaseBean declares.
 */
package com.melrotix.hongma.entity;

public class StoreActivityCloseBean extends BaseBean {
}
