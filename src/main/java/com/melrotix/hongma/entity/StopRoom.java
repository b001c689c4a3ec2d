/*
 * Takes WatchAward's single id field unchanged under a new type name and adds nothing.
 */
package com.melrotix.hongma.entity;

public class StopRoom extends WatchAward {
}
