/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.melrotix.hongma.entity;

public class ConsumedStore {
}
