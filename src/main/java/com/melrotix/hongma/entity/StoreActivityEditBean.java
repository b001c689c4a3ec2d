/*
 * Adds nothing to OpenHtmlBean and stands for it under its own type name.
 */
package com.melrotix.hongma.entity;

public class StoreActivityEditBean extends OpenHtmlBean {
}
