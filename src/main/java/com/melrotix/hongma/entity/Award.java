/*
 * Declares nothing of its own; every field and method comes from QueueList.
 */
package com.melrotix.hongma.entity;

public class Award extends QueueList {
}
