/*
 * Adds nothing to GoodsList, so it has the same records list and accessors.
 */
package com.melrotix.hongma.entity;

public class Good extends GoodsList {
}
