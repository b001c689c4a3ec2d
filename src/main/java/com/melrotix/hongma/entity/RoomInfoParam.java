/*
 * Holds a room id as a string, null until setRoomId is called.
 */
package com.melrotix.hongma.entity;

public class RoomInfoParam {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
