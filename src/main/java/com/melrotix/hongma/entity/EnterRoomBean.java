/*
 * Groups six String values in public fields that are read and written directly, with no accessors.
 */
package com.melrotix.hongma.entity;

public class EnterRoomBean {

    public String chartRoomId;
    public String streamPull;
    public String userName;
    public String userAvatar;
    public String userId;
    public String userSig;

}
