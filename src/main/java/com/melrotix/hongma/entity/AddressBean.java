/*
 * Declares no members and takes all of its own from Region.
 */
package com.melrotix.hongma.entity;

public class AddressBean extends Region {
}
